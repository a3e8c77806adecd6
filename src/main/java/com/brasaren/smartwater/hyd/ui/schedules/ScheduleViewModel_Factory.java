/*
 * Builds ScheduleViewModel instances from an IrrigationScheduleRepository provider, the same
 * dependency the other schedule view model factories use. get() asks the provider for a repository
 * on every call and constructs a new view model through newInstance(). newInstance() can also be
 * used directly with an existing repository.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public ScheduleViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public ScheduleViewModel get() {
    return newInstance(irrigationScheduleRepositoryProvider.get());
  }

  public static ScheduleViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new ScheduleViewModel_Factory(irrigationScheduleRepositoryProvider);
  }

  public static ScheduleViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new ScheduleViewModel(irrigationScheduleRepository);
  }
}
