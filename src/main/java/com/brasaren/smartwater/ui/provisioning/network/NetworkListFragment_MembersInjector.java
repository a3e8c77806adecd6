/*
 * Fills the vakApiService field of a NetworkListFragment: the injector keeps a Provider, and
 * injectMembers takes a VakApiService from it and passes it to the static setter, which assigns
 * the field.
 */
package com.brasaren.smartwater.ui.provisioning.network;

import com.brasaren.smartwater.base.api.VakApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkListFragment_MembersInjector implements MembersInjector<NetworkListFragment> {
  private final Provider<VakApiService> vakApiServiceProvider;

  public NetworkListFragment_MembersInjector(Provider<VakApiService> vakApiServiceProvider) {
    this.vakApiServiceProvider = vakApiServiceProvider;
  }

  public static MembersInjector<NetworkListFragment> create(
      Provider<VakApiService> vakApiServiceProvider) {
    return new NetworkListFragment_MembersInjector(vakApiServiceProvider);
  }

  @Override
  public void injectMembers(NetworkListFragment instance) {
    // The provider is asked on every call, so two fragments get the same service only if the
    // provider returns one.
    injectVakApiService(instance, vakApiServiceProvider.get());
  }

  public static void injectVakApiService(NetworkListFragment instance,
      VakApiService vakApiService) {
    // Direct assignment, so the field must be visible in this package; a second call overwrites
    // the first value.
    instance.vakApiService = vakApiService;
  }
}
