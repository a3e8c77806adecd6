/*
 * Supplies InspirationApiService to Dagger. get resolves Retrofit from the stored provider and
 * passes it to the static provide method, which asks the ApiModule singleton for the service and
 * refuses a null result.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.InspirationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideInspirationApiServiceFactory implements Factory<InspirationApiService> {
  /**
   * Only the provider is stored, so Retrofit is resolved at each get call rather than when the
   * factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideInspirationApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InspirationApiService get() {
    return provideInspirationApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideInspirationApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideInspirationApiServiceFactory(retrofitProvider);
  }

  public static InspirationApiService provideInspirationApiService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideInspirationApiService(retrofit));
  }
}
