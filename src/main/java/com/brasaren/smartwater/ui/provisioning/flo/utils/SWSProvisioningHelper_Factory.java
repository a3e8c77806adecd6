/*
 * Builds SWSProvisioningHelper objects for Dagger from two providers, one for FloProvRepository
 * and one for FloByMoenRepository. get asks both providers for a value and passes them, in that
 * order, to newInstance, which calls the helper's constructor. create is a static shortcut to this
 * factory's constructor.
 */
package com.brasaren.smartwater.ui.provisioning.flo.utils;

import com.brasaren.smartwater.base.data.repositories.FloByMoenRepository;
import com.brasaren.smartwater.base.data.repositories.FloProvRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SWSProvisioningHelper_Factory implements Factory<SWSProvisioningHelper> {
  private final Provider<FloProvRepository> repositoryProvider;

  private final Provider<FloByMoenRepository> floByMoenRepositoryProvider;

  public SWSProvisioningHelper_Factory(Provider<FloProvRepository> repositoryProvider,
      Provider<FloByMoenRepository> floByMoenRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.floByMoenRepositoryProvider = floByMoenRepositoryProvider;
  }

  @Override
  public SWSProvisioningHelper get() {
    // Both providers are asked again on every call, so no helper is kept between calls.
    return newInstance(repositoryProvider.get(), floByMoenRepositoryProvider.get());
  }

  public static SWSProvisioningHelper_Factory create(Provider<FloProvRepository> repositoryProvider,
      Provider<FloByMoenRepository> floByMoenRepositoryProvider) {
    return new SWSProvisioningHelper_Factory(repositoryProvider, floByMoenRepositoryProvider);
  }

  public static SWSProvisioningHelper newInstance(FloProvRepository repository,
      FloByMoenRepository floByMoenRepository) {
    return new SWSProvisioningHelper(repository, floByMoenRepository);
  }
}
