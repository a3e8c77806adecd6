/*
 * Injects two view-model factories into an AddOrUpdateWateringRestrictFragment, one for
 * HydViewModel and one for WaterRestrictViewModel. The constructor keeps a Provider for each.
 * injectMembers resolves the HydViewModel provider first and then the WaterRestrictViewModel
 * provider, writing each value through its own static setter. Outside code may also call a setter
 * to set a single field.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrUpdateWateringRestrictFragment_MembersInjector implements MembersInjector<AddOrUpdateWateringRestrictFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<WaterRestrictViewModel>> waterRestrictViewModelFactoryProvider;

  public AddOrUpdateWateringRestrictFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<WaterRestrictViewModel>> waterRestrictViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.waterRestrictViewModelFactoryProvider = waterRestrictViewModelFactoryProvider;
  }

  public static MembersInjector<AddOrUpdateWateringRestrictFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<WaterRestrictViewModel>> waterRestrictViewModelFactoryProvider) {
    return new AddOrUpdateWateringRestrictFragment_MembersInjector(hydViewModelFactoryProvider, waterRestrictViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddOrUpdateWateringRestrictFragment instance) {
    // If the HydViewModel provider throws, the WaterRestrictViewModel factory is not set, since
    // the second get() is never reached.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectWaterRestrictViewModelFactory(instance, waterRestrictViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(AddOrUpdateWateringRestrictFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  public static void injectWaterRestrictViewModelFactory(
      AddOrUpdateWateringRestrictFragment instance,
      ViewModelFactory<WaterRestrictViewModel> waterRestrictViewModelFactory) {
    // Writes the fragment field directly, so a null factory from the caller is stored unchanged.
    instance.waterRestrictViewModelFactory = waterRestrictViewModelFactory;
  }
}
