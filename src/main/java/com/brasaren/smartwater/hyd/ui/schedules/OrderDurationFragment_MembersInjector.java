/*
 * Injects two view model factories into an OrderDurationFragment: one for OrderDurationViewModel
 * and one for ScheduleViewModel. Both providers are kept from construction. injectMembers()
 * resolves and assigns them in a fixed order, first the order-duration factory and then the
 * schedule factory, each through its own static setter. The setters can also be used separately to
 * assign one field without touching the other.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDurationFragment_MembersInjector implements MembersInjector<OrderDurationFragment> {
  /**
   * Resolved first in injectMembers(), so its field is set even if the schedule provider fails
   * afterwards.
   */
  private final Provider<ViewModelFactory<OrderDurationViewModel>> orderDurationViewModelFactoryProvider;

  private final Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider;

  public OrderDurationFragment_MembersInjector(
      Provider<ViewModelFactory<OrderDurationViewModel>> orderDurationViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider) {
    this.orderDurationViewModelFactoryProvider = orderDurationViewModelFactoryProvider;
    this.scheduleViewModelFactoryProvider = scheduleViewModelFactoryProvider;
  }

  public static MembersInjector<OrderDurationFragment> create(
      Provider<ViewModelFactory<OrderDurationViewModel>> orderDurationViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider) {
    return new OrderDurationFragment_MembersInjector(orderDurationViewModelFactoryProvider, scheduleViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderDurationFragment instance) {
    injectOrderDurationViewModelFactory(instance, orderDurationViewModelFactoryProvider.get());
    // Runs only after the first assignment has succeeded. If this provider fails,
    // scheduleViewModelFactory stays unassigned while orderDurationViewModelFactory is already
    // set.
    injectScheduleViewModelFactory(instance, scheduleViewModelFactoryProvider.get());
  }

  public static void injectOrderDurationViewModelFactory(OrderDurationFragment instance,
      ViewModelFactory<OrderDurationViewModel> orderDurationViewModelFactory) {
    instance.orderDurationViewModelFactory = orderDurationViewModelFactory;
  }

  public static void injectScheduleViewModelFactory(OrderDurationFragment instance,
      ViewModelFactory<ScheduleViewModel> scheduleViewModelFactory) {
    instance.scheduleViewModelFactory = scheduleViewModelFactory;
  }
}
