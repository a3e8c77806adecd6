/*
 * Dagger member injector that fills FloFragment.viewModelFactory from a provider. injectMembers
 * takes a value from the provider on every call and passes it to the static
 * injectViewModelFactory, which writes the field directly. For that to work, the field must be
 * visible from this package and must not be private.
 */
package com.brasaren.smartwater.flo;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloFragment_MembersInjector implements MembersInjector<FloFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public FloFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FloFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new FloFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FloFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FloFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
