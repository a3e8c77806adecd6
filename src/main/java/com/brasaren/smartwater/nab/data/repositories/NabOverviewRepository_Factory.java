/*
 * Supplies NabOverviewRepository objects from two providers, app executors and the Lambda NAB API
 * service, and constructs a new repository on every get.
 */
package com.brasaren.smartwater.nab.data.repositories;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaNabApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NabOverviewRepository_Factory implements Factory<NabOverviewRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  public NabOverviewRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
  }

  /**
   * Reads the executors provider before the API service provider, matching the constructor's
   * parameter order.
   */
  @Override
  public NabOverviewRepository get() {
    return newInstance(appExecutorsProvider.get(), lambdaNabApiServiceProvider.get());
  }

  /**
   * Keeps the providers unresolved. Nothing is fetched until get is called, so creating the
   * factory builds no dependency.
   */
  public static NabOverviewRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider) {
    return new NabOverviewRepository_Factory(appExecutorsProvider, lambdaNabApiServiceProvider);
  }

  /**
   * Calls the constructor directly with no validation. It can build a repository by hand, outside
   * the provider chain.
   */
  public static NabOverviewRepository newInstance(AppExecutors appExecutors,
      LambdaNabApiService lambdaNabApiService) {
    return new NabOverviewRepository(appExecutors, lambdaNabApiService);
  }
}
