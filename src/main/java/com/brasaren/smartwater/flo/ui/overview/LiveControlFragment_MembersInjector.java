/*
 * Injects a FloViewModel factory into a LiveControlFragment by reading a Provider kept from
 * construction and writing the value into the fragment's viewModelFactory field.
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
public final class LiveControlFragment_MembersInjector implements MembersInjector<LiveControlFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public LiveControlFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Same as calling the constructor, but the result is typed as MembersInjector, so callers see
  // only the interface.
  public static MembersInjector<LiveControlFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new LiveControlFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LiveControlFragment instance) {
    // Reads the Provider on every call rather than caching, so repeated injection picks up
    // whatever the Provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LiveControlFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
