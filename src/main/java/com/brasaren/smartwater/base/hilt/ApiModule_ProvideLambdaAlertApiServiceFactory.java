/*
 * Supplies LambdaAlertApiService to Dagger. get obtains a Retrofit from the held provider and
 * passes it to the static provide method, which delegates to the ApiModule singleton and checks
 * the result for null.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.LambdaAlertApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLambdaAlertApiServiceFactory implements Factory<LambdaAlertApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLambdaAlertApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LambdaAlertApiService get() {
    return provideLambdaAlertApiService(retrofitProvider.get());
  }

  /**
   * Same effect as the public constructor with this provider.
   */
  public static ApiModule_ProvideLambdaAlertApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLambdaAlertApiServiceFactory(retrofitProvider);
  }

  public static LambdaAlertApiService provideLambdaAlertApiService(Retrofit retrofit) {
    // A null service from the module is rejected with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLambdaAlertApiService(retrofit));
  }
}
