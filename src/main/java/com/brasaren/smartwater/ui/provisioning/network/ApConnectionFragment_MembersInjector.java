/*
 * Fills the vakApiService field of an ApConnectionFragment: the injector keeps a Provider, and
 * each injectMembers call takes a VakApiService from it and hands it to the static setter, which
 * assigns the field directly.
 */
package com.brasaren.smartwater.ui.provisioning.network;

import com.brasaren.smartwater.base.api.VakApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApConnectionFragment_MembersInjector implements MembersInjector<ApConnectionFragment> {
  private final Provider<VakApiService> vakApiServiceProvider;

  public ApConnectionFragment_MembersInjector(Provider<VakApiService> vakApiServiceProvider) {
    this.vakApiServiceProvider = vakApiServiceProvider;
  }

  public static MembersInjector<ApConnectionFragment> create(
      Provider<VakApiService> vakApiServiceProvider) {
    return new ApConnectionFragment_MembersInjector(vakApiServiceProvider);
  }

  @Override
  public void injectMembers(ApConnectionFragment instance) {
    // The provider is asked anew on each call, so whether fragments share one service depends on
    // how the provider is scoped.
    injectVakApiService(instance, vakApiServiceProvider.get());
  }

  public static void injectVakApiService(ApConnectionFragment instance,
      VakApiService vakApiService) {
    // The static setter lets a caller that already holds a service set the field without going
    // through the provider.
    instance.vakApiService = vakApiService;
  }
}
