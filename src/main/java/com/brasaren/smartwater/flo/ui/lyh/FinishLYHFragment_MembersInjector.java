/*
 * Fills the viewModelFactory field of a FinishLYHFragment with a FloViewModel factory, taken from
 * a Provider kept since construction, so the fragment receives the factory instead of building
 * one.
 */
package com.brasaren.smartwater.flo.ui.lyh;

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
public final class FinishLYHFragment_MembersInjector implements MembersInjector<FinishLYHFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public FinishLYHFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FinishLYHFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new FinishLYHFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FinishLYHFragment instance) {
    // Reads the Provider on each call and keeps no copy, so injecting the same fragment again
    // overwrites the field with whatever get() returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static so a caller that already holds a factory can set the field without an injector; the
  // value is stored as given, null included.
  public static void injectViewModelFactory(FinishLYHFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
