/*
 * Produces ZoneRepository objects wired with a HydApiService and a GenericNetworkFlow, the same
 * dependency pair that HydDeviceRepository_Factory uses. get() resolves both providers at call
 * time and passes the results to newInstance, which calls the constructor, so every get() yields a
 * separate repository.
 */
package com.brasaren.smartwater.hyd.data.repositories;

import com.brasaren.smartwater.base.api.HydApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneRepository_Factory implements Factory<ZoneRepository> {
  private final Provider<HydApiService> hydApiServiceProvider;

  private final Provider<GenericNetworkFlow> genericNetworkFlowProvider;

  public ZoneRepository_Factory(Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    this.hydApiServiceProvider = hydApiServiceProvider;
    this.genericNetworkFlowProvider = genericNetworkFlowProvider;
  }

  @Override
  public ZoneRepository get() {
    return newInstance(hydApiServiceProvider.get(), genericNetworkFlowProvider.get());
  }

  public static ZoneRepository_Factory create(Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    return new ZoneRepository_Factory(hydApiServiceProvider, genericNetworkFlowProvider);
  }

  /**
   * Takes ready instances rather than providers, so it performs no lookup and just forwards both
   * arguments to the constructor.
   */
  public static ZoneRepository newInstance(HydApiService hydApiService,
      GenericNetworkFlow genericNetworkFlow) {
    return new ZoneRepository(hydApiService, genericNetworkFlow);
  }
}
