/*
 * Provides FloApiService to Dagger by pulling Retrofit from the injected provider and passing it
 * to ApiModule's singleton, with a null check on the result.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.FloApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFloApiServiceFactory implements Factory<FloApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFloApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FloApiService get() {
    // The provider is queried on every call, so whether the same Retrofit comes back depends on
    // how that provider is bound.
    return provideFloApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideFloApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFloApiServiceFactory(retrofitProvider);
  }

  public static FloApiService provideFloApiService(Retrofit retrofit) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFloApiService(retrofit));
  }
}
