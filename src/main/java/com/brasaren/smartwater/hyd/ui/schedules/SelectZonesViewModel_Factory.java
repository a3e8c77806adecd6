/*
 * Builds SelectZonesViewModel instances for Dagger, giving each one the irrigation schedule
 * repository its constructor takes. create only stores the provider. get resolves the provider and
 * calls newInstance, so each get call constructs a new view model.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectZonesViewModel_Factory implements Factory<SelectZonesViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public SelectZonesViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public SelectZonesViewModel get() {
    return newInstance(irrigationScheduleRepositoryProvider.get());
  }

  public static SelectZonesViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new SelectZonesViewModel_Factory(irrigationScheduleRepositoryProvider);
  }

  /**
   * Bypasses the provider, letting a caller supply the repository directly.
   */
  public static SelectZonesViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new SelectZonesViewModel(irrigationScheduleRepository);
  }
}
