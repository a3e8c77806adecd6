/*
 * Supplies HydDeviceRepository instances for injection: get() asks each stored provider for a
 * HydApiService and a GenericNetworkFlow and hands them to newInstance, which constructs a new
 * repository on every call. The static create and newInstance methods let a caller build the
 * factory or the repository directly, without an existing factory instance.
 */
package com.brasaren.smartwater.hyd.data.repositories;

import com.brasaren.smartwater.base.api.HydApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HydDeviceRepository_Factory implements Factory<HydDeviceRepository> {
  private final Provider<HydApiService> hydApiServiceProvider;

  private final Provider<GenericNetworkFlow> genericNetworkFlowProvider;

  public HydDeviceRepository_Factory(Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    this.hydApiServiceProvider = hydApiServiceProvider;
    this.genericNetworkFlowProvider = genericNetworkFlowProvider;
  }

  @Override
  public HydDeviceRepository get() {
    // Both providers are queried on every call, so whether repositories share dependencies depends
    // on how those providers are scoped.
    return newInstance(hydApiServiceProvider.get(), genericNetworkFlowProvider.get());
  }

  public static HydDeviceRepository_Factory create(
      Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    return new HydDeviceRepository_Factory(hydApiServiceProvider, genericNetworkFlowProvider);
  }

  public static HydDeviceRepository newInstance(HydApiService hydApiService,
      GenericNetworkFlow genericNetworkFlow) {
    return new HydDeviceRepository(hydApiService, genericNetworkFlow);
  }
}
