/*
 * Builds SWDProvisioningHelper objects for Dagger. get takes a FloProvRepository from the stored
 * provider and passes it to newInstance, which calls the helper's constructor.
 */
package com.brasaren.smartwater.ui.provisioning.flo.utils;

import com.brasaren.smartwater.base.data.repositories.FloProvRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SWDProvisioningHelper_Factory implements Factory<SWDProvisioningHelper> {
  private final Provider<FloProvRepository> repositoryProvider;

  public SWDProvisioningHelper_Factory(Provider<FloProvRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SWDProvisioningHelper get() {
    // The provider is asked again on every call, so each get returns a new helper and this factory
    // keeps none.
    return newInstance(repositoryProvider.get());
  }

  public static SWDProvisioningHelper_Factory create(
      Provider<FloProvRepository> repositoryProvider) {
    return new SWDProvisioningHelper_Factory(repositoryProvider);
  }

  public static SWDProvisioningHelper newInstance(FloProvRepository repository) {
    return new SWDProvisioningHelper(repository);
  }
}
