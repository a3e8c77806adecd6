/*
 * Supplies NabUsageHistoryRepository objects from the same two dependencies as the other NAB
 * repositories here, app executors and the Lambda NAB API service. Each get builds a fresh
 * repository through newInstance.
 */
package com.brasaren.smartwater.nab.data.repositories;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaNabApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NabUsageHistoryRepository_Factory implements Factory<NabUsageHistoryRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  public NabUsageHistoryRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
  }

  /**
   * Both providers are consulted on every call, and the result is never stored, so two calls
   * return two distinct repositories.
   */
  @Override
  public NabUsageHistoryRepository get() {
    return newInstance(appExecutorsProvider.get(), lambdaNabApiServiceProvider.get());
  }

  /**
   * Wraps the two providers without calling them. Resolution is deferred until get.
   */
  public static NabUsageHistoryRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider) {
    return new NabUsageHistoryRepository_Factory(appExecutorsProvider, lambdaNabApiServiceProvider);
  }

  /**
   * Plain constructor call. Arguments reach NabUsageHistoryRepository in the order given, without
   * null checks.
   */
  public static NabUsageHistoryRepository newInstance(AppExecutors appExecutors,
      LambdaNabApiService lambdaNabApiService) {
    return new NabUsageHistoryRepository(appExecutors, lambdaNabApiService);
  }
}
