/*
 * Creates OrderDurationViewModel objects backed by an IrrigationScheduleRepository taken from a
 * provider. get() fetches the repository on each call and hands it to newInstance(), the single
 * place that invokes the constructor. A change to the view model's constructor arguments must
 * therefore be mirrored there and in the provider field.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDurationViewModel_Factory implements Factory<OrderDurationViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public OrderDurationViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public OrderDurationViewModel get() {
    return newInstance(irrigationScheduleRepositoryProvider.get());
  }

  public static OrderDurationViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new OrderDurationViewModel_Factory(irrigationScheduleRepositoryProvider);
  }

  public static OrderDurationViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new OrderDurationViewModel(irrigationScheduleRepository);
  }
}
