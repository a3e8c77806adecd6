/*
 * Supplies FloAlertService to Dagger. get resolves a Retrofit from the provider, and the static
 * method asks the ApiModule singleton to create the service from it. Every call to get goes
 * through both steps again.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.FloAlertService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFloAlertServiceFactory implements Factory<FloAlertService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFloAlertServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FloAlertService get() {
    return provideFloAlertService(retrofitProvider.get());
  }

  /**
   * Same as the public constructor; it gives callers a static entry point.
   */
  public static ApiModule_ProvideFloAlertServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFloAlertServiceFactory(retrofitProvider);
  }

  public static FloAlertService provideFloAlertService(Retrofit retrofit) {
    // The module's result is checked, and null fails with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFloAlertService(retrofit));
  }
}
