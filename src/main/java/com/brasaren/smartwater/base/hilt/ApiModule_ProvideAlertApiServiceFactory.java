/*
 * Builds AlertApiService for Dagger by resolving Retrofit through the injected provider on each
 * get call and delegating construction to ApiModule's singleton instance.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.AlertApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAlertApiServiceFactory implements Factory<AlertApiService> {
  /**
   * Only the provider is stored, so Retrofit is resolved lazily, at the moment get is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAlertApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlertApiService get() {
    return provideAlertApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideAlertApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAlertApiServiceFactory(retrofitProvider);
  }

  /**
   * Can be called directly with an existing Retrofit, skipping the provider. A null result from
   * the module becomes a NullPointerException.
   */
  public static AlertApiService provideAlertApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAlertApiService(retrofit));
  }
}
