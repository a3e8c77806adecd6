/*
 * Provides LambdaDeviceApiService to Dagger. get resolves Retrofit through the injected provider
 * and calls the static provide method, which has the ApiModule singleton build the service and
 * rejects null. This factory keeps no service instance of its own.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.LambdaDeviceApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLambdaDeviceApiServiceFactory implements Factory<LambdaDeviceApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLambdaDeviceApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LambdaDeviceApiService get() {
    // The provider is asked again on each call; whether the Retrofit is shared depends on that
    // provider's binding.
    return provideLambdaDeviceApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideLambdaDeviceApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLambdaDeviceApiServiceFactory(retrofitProvider);
  }

  public static LambdaDeviceApiService provideLambdaDeviceApiService(Retrofit retrofit) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLambdaDeviceApiService(retrofit));
  }
}
