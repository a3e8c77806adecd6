/*
 * Builds HydApiService for Dagger by resolving Retrofit from the injected provider each time get
 * runs and handing it to ApiModule's singleton.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.HydApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHydApiServiceFactory implements Factory<HydApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHydApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HydApiService get() {
    // Each call goes through the provider again, so this factory adds no caching of its own.
    return provideHydApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideHydApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHydApiServiceFactory(retrofitProvider);
  }

  public static HydApiService provideHydApiService(Retrofit retrofit) {
    // The null check turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHydApiService(retrofit));
  }
}
