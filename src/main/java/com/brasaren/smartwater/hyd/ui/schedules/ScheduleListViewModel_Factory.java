/*
 * Creates ScheduleListViewModel instances, each given an IrrigationScheduleRepository fetched from
 * the stored provider. The work is split so that provider resolution and construction stay
 * separate: get() resolves and newInstance() constructs. create() is a static alias for the
 * constructor.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleListViewModel_Factory implements Factory<ScheduleListViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public ScheduleListViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public ScheduleListViewModel get() {
    return newInstance(irrigationScheduleRepositoryProvider.get());
  }

  public static ScheduleListViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new ScheduleListViewModel_Factory(irrigationScheduleRepositoryProvider);
  }

  public static ScheduleListViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new ScheduleListViewModel(irrigationScheduleRepository);
  }
}
