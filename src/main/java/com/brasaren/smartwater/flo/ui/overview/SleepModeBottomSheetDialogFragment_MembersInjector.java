/*
 * Assigns a FloViewModel factory to a SleepModeBottomSheetDialogFragment, taking it from the
 * Provider given at construction, so the bottom sheet gets the factory without constructing it.
 */
package com.brasaren.smartwater.flo.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SleepModeBottomSheetDialogFragment_MembersInjector implements MembersInjector<SleepModeBottomSheetDialogFragment> {
  // Read once per injectMembers call; the injector keeps no copy of the value it returns.
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public SleepModeBottomSheetDialogFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SleepModeBottomSheetDialogFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new SleepModeBottomSheetDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SleepModeBottomSheetDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, so it can also be called without an injector; a null argument is
  // stored as is.
  public static void injectViewModelFactory(SleepModeBottomSheetDialogFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
