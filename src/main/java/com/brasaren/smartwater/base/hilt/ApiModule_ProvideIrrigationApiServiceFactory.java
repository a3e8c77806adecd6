/*
 * Provides IrrigationApiService to Dagger. A Retrofit is taken from the injected provider on every
 * get call, and the static method asks the ApiModule singleton to build the service from it.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.IrrigationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideIrrigationApiServiceFactory implements Factory<IrrigationApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideIrrigationApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IrrigationApiService get() {
    // Nothing is cached, so repeated calls ask both the provider and the module again.
    return provideIrrigationApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideIrrigationApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideIrrigationApiServiceFactory(retrofitProvider);
  }

  /**
   * Callable without a factory object when a Retrofit is already available. A null result throws
   * NullPointerException.
   */
  public static IrrigationApiService provideIrrigationApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideIrrigationApiService(retrofit));
  }
}
