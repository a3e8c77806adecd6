/*
 * Supplies a FaucetAutoShutoffFragment with the factory for its VakViewModel through Dagger. The
 * stored provider is resolved only inside injectMembers. That result is then written to the
 * fragment by the static setter, which callers may also use directly.
 */
package com.brasaren.smartwater.vak.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaucetAutoShutoffFragment_MembersInjector implements MembersInjector<FaucetAutoShutoffFragment> {
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  public FaucetAutoShutoffFragment_MembersInjector(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  public static MembersInjector<FaucetAutoShutoffFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new FaucetAutoShutoffFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  /**
   * A new get call is made per injection, so reinjecting the fragment replaces its factory with
   * the provider's current result.
   */
  @Override
  public void injectMembers(FaucetAutoShutoffFragment instance) {
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  public static void injectVakViewModelFactory(FaucetAutoShutoffFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
