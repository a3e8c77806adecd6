/*
 * Supplies LambdaDeviceOverviewService to Dagger. Each get call takes a Retrofit from the provider
 * and hands it to the static provide method, which asks the ApiModule singleton to construct the
 * service and turns a null result into an exception.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLambdaDeviceOverviewServiceFactory implements Factory<LambdaDeviceOverviewService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLambdaDeviceOverviewServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LambdaDeviceOverviewService get() {
    return provideLambdaDeviceOverviewService(retrofitProvider.get());
  }

  /**
   * Static equivalent of the constructor for the same provider.
   */
  public static ApiModule_ProvideLambdaDeviceOverviewServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLambdaDeviceOverviewServiceFactory(retrofitProvider);
  }

  /**
   * Can be called directly with a Retrofit already in hand, without going through the provider. A
   * null result from the module throws NullPointerException.
   */
  public static LambdaDeviceOverviewService provideLambdaDeviceOverviewService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLambdaDeviceOverviewService(retrofit));
  }
}
