/*
 * Creates WeatherRepository objects for dependency injection by pairing a WeatherApiService with a
 * GenericNetworkFlow. The providers are stored at construction and resolved only when get() runs,
 * which delegates to newInstance; that static method also lets a caller supply both dependencies
 * by hand, bypassing the providers entirely.
 */
package com.brasaren.smartwater.hyd.data.repositories;

import com.brasaren.smartwater.base.api.WeatherApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepository_Factory implements Factory<WeatherRepository> {
  private final Provider<WeatherApiService> weatherApiServiceProvider;

  private final Provider<GenericNetworkFlow> genericNetworkFlowProvider;

  public WeatherRepository_Factory(Provider<WeatherApiService> weatherApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    this.weatherApiServiceProvider = weatherApiServiceProvider;
    this.genericNetworkFlowProvider = genericNetworkFlowProvider;
  }

  @Override
  public WeatherRepository get() {
    // Dependencies are resolved in parameter order, the API service first and then the network
    // flow.
    return newInstance(weatherApiServiceProvider.get(), genericNetworkFlowProvider.get());
  }

  public static WeatherRepository_Factory create(
      Provider<WeatherApiService> weatherApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    return new WeatherRepository_Factory(weatherApiServiceProvider, genericNetworkFlowProvider);
  }

  public static WeatherRepository newInstance(WeatherApiService weatherApiService,
      GenericNetworkFlow genericNetworkFlow) {
    return new WeatherRepository(weatherApiService, genericNetworkFlow);
  }
}
