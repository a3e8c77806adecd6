/*
 * Sets the single view model factory field of a CustomizeSensorNameFragment. create wraps the
 * provider, and injectMembers resolves it once per call and hands the value to the static setter.
 * That setter writes the fragment's field directly, so the field has to be accessible from this
 * package.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizeSensorNameFragment_MembersInjector implements MembersInjector<CustomizeSensorNameFragment> {
  private final Provider<ViewModelFactory<CustomizeSensorNameViewModel>> customizeSensorNameViewModelFactoryProvider;

  public CustomizeSensorNameFragment_MembersInjector(
      Provider<ViewModelFactory<CustomizeSensorNameViewModel>> customizeSensorNameViewModelFactoryProvider) {
    this.customizeSensorNameViewModelFactoryProvider = customizeSensorNameViewModelFactoryProvider;
  }

  public static MembersInjector<CustomizeSensorNameFragment> create(
      Provider<ViewModelFactory<CustomizeSensorNameViewModel>> customizeSensorNameViewModelFactoryProvider) {
    return new CustomizeSensorNameFragment_MembersInjector(customizeSensorNameViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomizeSensorNameFragment instance) {
    // The provider is asked for a value on every injectMembers call, so injecting the same
    // fragment twice replaces the field with whatever the provider returns the second time.
    injectCustomizeSensorNameViewModelFactory(instance, customizeSensorNameViewModelFactoryProvider.get());
  }

  public static void injectCustomizeSensorNameViewModelFactory(
      CustomizeSensorNameFragment instance,
      ViewModelFactory<CustomizeSensorNameViewModel> customizeSensorNameViewModelFactory) {
    instance.customizeSensorNameViewModelFactory = customizeSensorNameViewModelFactory;
  }
}
