/*
 * Supplies PumpCapacityRepository objects from providers of app executors and the Lambda NAB API
 * service. get resolves both and constructs a new repository through newInstance on every call.
 */
package com.brasaren.smartwater.nab.data.repositories;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaNabApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PumpCapacityRepository_Factory implements Factory<PumpCapacityRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  public PumpCapacityRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
  }

  /**
   * A new repository is built per call. If either provider's get throws, no repository is created
   * and the exception propagates to the caller.
   */
  @Override
  public PumpCapacityRepository get() {
    return newInstance(appExecutorsProvider.get(), lambdaNabApiServiceProvider.get());
  }

  /**
   * Only stores the two providers. Neither dependency is created until get runs.
   */
  public static PumpCapacityRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider) {
    return new PumpCapacityRepository_Factory(appExecutorsProvider, lambdaNabApiServiceProvider);
  }

  /**
   * Forwards both arguments unchanged to the PumpCapacityRepository constructor, in the same
   * order.
   */
  public static PumpCapacityRepository newInstance(AppExecutors appExecutors,
      LambdaNabApiService lambdaNabApiService) {
    return new PumpCapacityRepository(appExecutors, lambdaNabApiService);
  }
}
