/*
 * Builds BottomSheetManualRunDurationViewModel instances for Dagger. get takes an
 * IrrigationScheduleRepository from the stored provider and hands it to newInstance, which calls
 * the constructor. create only wraps the provider and resolves nothing until get runs.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetManualRunDurationViewModel_Factory implements Factory<BottomSheetManualRunDurationViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public BottomSheetManualRunDurationViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public BottomSheetManualRunDurationViewModel get() {
    // The repository is resolved on each get call rather than at construction, so every view model
    // receives whatever instance the provider yields at that moment.
    return newInstance(irrigationScheduleRepositoryProvider.get());
  }

  public static BottomSheetManualRunDurationViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new BottomSheetManualRunDurationViewModel_Factory(irrigationScheduleRepositoryProvider);
  }

  public static BottomSheetManualRunDurationViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new BottomSheetManualRunDurationViewModel(irrigationScheduleRepository);
  }
}
