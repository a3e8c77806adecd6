/*
 * Puts a ViewModelFactory for VakViewModel into a TipsFragment that the dependency graph did not
 * construct, by assigning its vakViewModelFactory field from a held provider.
 */
package com.brasaren.smartwater.vak.ui.tips;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsFragment_MembersInjector implements MembersInjector<TipsFragment> {
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  public TipsFragment_MembersInjector(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  public static MembersInjector<TipsFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new TipsFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TipsFragment instance) {
    // The provider is queried on every call, so whether fragments share one factory depends on the
    // provider's scope.
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * The static form lets a component assign the field without building an injector, which requires
   * the field to be non-private.
   */
  public static void injectVakViewModelFactory(TipsFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
