/*
 * Sets the fragment's viewModelFactory field through Dagger member injection. The injector holds
 * one Provider; each injectMembers call asks it for a factory and passes the result to the static
 * setter. Code that already has a factory can call that setter directly, without building an
 * injector first.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetManualRunDurationFragment_MembersInjector implements MembersInjector<BottomSheetManualRunDurationFragment> {
  /**
   * This provider is queried once on every injectMembers call, so whether fragments share one
   * factory depends on how the provider is scoped.
   */
  private final Provider<ViewModelFactory<BottomSheetManualRunDurationViewModel>> viewModelFactoryProvider;

  public BottomSheetManualRunDurationFragment_MembersInjector(
      Provider<ViewModelFactory<BottomSheetManualRunDurationViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BottomSheetManualRunDurationFragment> create(
      Provider<ViewModelFactory<BottomSheetManualRunDurationViewModel>> viewModelFactoryProvider) {
    return new BottomSheetManualRunDurationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BottomSheetManualRunDurationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BottomSheetManualRunDurationFragment instance,
      ViewModelFactory<BottomSheetManualRunDurationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
