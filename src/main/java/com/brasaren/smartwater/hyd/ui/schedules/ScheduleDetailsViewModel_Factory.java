/*
 * Builds ScheduleDetailsViewModel instances from an IrrigationScheduleRepository provider. The
 * factory holds only that provider. get() resolves it and passes the repository to newInstance(),
 * which calls the constructor, while create() builds the factory from the provider.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDetailsViewModel_Factory implements Factory<ScheduleDetailsViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public ScheduleDetailsViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public ScheduleDetailsViewModel get() {
    // Every call yields a distinct view model.
    return newInstance(irrigationScheduleRepositoryProvider.get());
  }

  public static ScheduleDetailsViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new ScheduleDetailsViewModel_Factory(irrigationScheduleRepositoryProvider);
  }

  public static ScheduleDetailsViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new ScheduleDetailsViewModel(irrigationScheduleRepository);
  }
}
