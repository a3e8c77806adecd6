/*
 * Builds UsageRepository objects from a UsageApiService and a GenericNetworkFlow, each taken from
 * its own Provider. The factory holds only the two providers, fixed at construction; get()
 * resolves both and routes them through the static newInstance, so a new repository is made on
 * each call.
 */
package com.brasaren.smartwater.hyd.data.repositories;

import com.brasaren.smartwater.base.api.UsageApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageRepository_Factory implements Factory<UsageRepository> {
  private final Provider<UsageApiService> usageApiServiceProvider;

  private final Provider<GenericNetworkFlow> genericNetworkFlowProvider;

  public UsageRepository_Factory(Provider<UsageApiService> usageApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    this.usageApiServiceProvider = usageApiServiceProvider;
    this.genericNetworkFlowProvider = genericNetworkFlowProvider;
  }

  @Override
  public UsageRepository get() {
    return newInstance(usageApiServiceProvider.get(), genericNetworkFlowProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers in the same order.
   */
  public static UsageRepository_Factory create(Provider<UsageApiService> usageApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    return new UsageRepository_Factory(usageApiServiceProvider, genericNetworkFlowProvider);
  }

  public static UsageRepository newInstance(UsageApiService usageApiService,
      GenericNetworkFlow genericNetworkFlow) {
    return new UsageRepository(usageApiService, genericNetworkFlow);
  }
}
