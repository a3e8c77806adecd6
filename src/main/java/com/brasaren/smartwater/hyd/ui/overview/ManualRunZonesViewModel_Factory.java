/*
 * Builds a ManualRunZonesViewModel whose only dependency is an IrrigationScheduleRepository. get
 * pulls the repository from the stored Provider on each call and passes it to newInstance, which
 * invokes the constructor; create and the constructor only keep the Provider.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualRunZonesViewModel_Factory implements Factory<ManualRunZonesViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public ManualRunZonesViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public ManualRunZonesViewModel get() {
    // A new view model is constructed on every get call, because this class keeps no instance.
    return newInstance(irrigationScheduleRepositoryProvider.get());
  }

  public static ManualRunZonesViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new ManualRunZonesViewModel_Factory(irrigationScheduleRepositoryProvider);
  }

  public static ManualRunZonesViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new ManualRunZonesViewModel(irrigationScheduleRepository);
  }
}
