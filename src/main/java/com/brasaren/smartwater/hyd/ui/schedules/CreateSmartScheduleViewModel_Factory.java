/*
 * Produces CreateSmartScheduleViewModel instances whose only dependency is an
 * IrrigationScheduleRepository. get() resolves the repository through the stored provider and
 * passes it to newInstance(), which calls the constructor. create() and the public constructor are
 * interchangeable ways to obtain the factory itself.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSmartScheduleViewModel_Factory implements Factory<CreateSmartScheduleViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public CreateSmartScheduleViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public CreateSmartScheduleViewModel get() {
    // A new view model is built on every call, and the repository provider alone decides whether
    // instances share a repository.
    return newInstance(irrigationScheduleRepositoryProvider.get());
  }

  public static CreateSmartScheduleViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new CreateSmartScheduleViewModel_Factory(irrigationScheduleRepositoryProvider);
  }

  public static CreateSmartScheduleViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new CreateSmartScheduleViewModel(irrigationScheduleRepository);
  }
}
