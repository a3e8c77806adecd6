/*
 * Injects two view-model factories into a ManualOverrideMultipleFloDevicesFragment: a
 * ViewModelFactory<FloViewModel> into floViewModelFactory and a
 * ViewModelFactory<ManualOverrideSelectionViewModel> into viewModelFactory. Both providers are
 * stored unresolved; injectMembers resolves each one and passes the values to their static
 * setters, which can also be called separately.
 */
package com.brasaren.smartwater.flo.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualOverrideMultipleFloDevicesFragment_MembersInjector implements MembersInjector<ManualOverrideMultipleFloDevicesFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider;

  /**
   * Distinct from floViewModelFactoryProvider, since it yields factories for the selection view
   * model.
   */
  private final Provider<ViewModelFactory<ManualOverrideSelectionViewModel>> viewModelFactoryProvider;

  public ManualOverrideMultipleFloDevicesFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider,
      Provider<ViewModelFactory<ManualOverrideSelectionViewModel>> viewModelFactoryProvider) {
    this.floViewModelFactoryProvider = floViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManualOverrideMultipleFloDevicesFragment> create(
      Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider,
      Provider<ViewModelFactory<ManualOverrideSelectionViewModel>> viewModelFactoryProvider) {
    return new ManualOverrideMultipleFloDevicesFragment_MembersInjector(floViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManualOverrideMultipleFloDevicesFragment instance) {
    // The FloViewModel factory is set first, then the selection factory; the two writes touch
    // separate fields and do not depend on each other.
    injectFloViewModelFactory(instance, floViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFloViewModelFactory(
      ManualOverrideMultipleFloDevicesFragment instance,
      ViewModelFactory<FloViewModel> floViewModelFactory) {
    // Writes only floViewModelFactory and leaves viewModelFactory untouched.
    instance.floViewModelFactory = floViewModelFactory;
  }

  public static void injectViewModelFactory(ManualOverrideMultipleFloDevicesFragment instance,
      ViewModelFactory<ManualOverrideSelectionViewModel> viewModelFactory) {
    // Writes only viewModelFactory, so calling one setter never clears the other field.
    instance.viewModelFactory = viewModelFactory;
  }
}
