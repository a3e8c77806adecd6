/*
 * Supplies IrrigationWaterUsageContainerFragment with a ViewModelFactory typed to
 * IrrigationWaterUsageContainerViewModel. On each injectMembers call the stored provider is asked
 * for a factory, and the static setter assigns it straight to the fragment's field.
 */
package com.brasaren.smartwater.hyd.ui.usage;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrrigationWaterUsageContainerFragment_MembersInjector implements MembersInjector<IrrigationWaterUsageContainerFragment> {
  private final Provider<ViewModelFactory<IrrigationWaterUsageContainerViewModel>> viewModelFactoryProvider;

  public IrrigationWaterUsageContainerFragment_MembersInjector(
      Provider<ViewModelFactory<IrrigationWaterUsageContainerViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IrrigationWaterUsageContainerFragment> create(
      Provider<ViewModelFactory<IrrigationWaterUsageContainerViewModel>> viewModelFactoryProvider) {
    return new IrrigationWaterUsageContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IrrigationWaterUsageContainerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set from plain values without building an injector. It assigns
   * without any null check, so a null factory is stored as is.
   */
  public static void injectViewModelFactory(IrrigationWaterUsageContainerFragment instance,
      ViewModelFactory<IrrigationWaterUsageContainerViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
