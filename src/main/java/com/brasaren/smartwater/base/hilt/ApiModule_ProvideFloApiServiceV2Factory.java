/*
 * Creates FloApiServiceV2 for Dagger. get fetches Retrofit from the held provider and calls the
 * static provide method, which delegates to the ApiModule singleton and rejects a null result.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.FloApiServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFloApiServiceV2Factory implements Factory<FloApiServiceV2> {
  /**
   * Only the provider is held, so no Retrofit is fetched until get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFloApiServiceV2Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FloApiServiceV2 get() {
    return provideFloApiServiceV2(retrofitProvider.get());
  }

  public static ApiModule_ProvideFloApiServiceV2Factory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFloApiServiceV2Factory(retrofitProvider);
  }

  /**
   * Usable without a factory instance when a Retrofit is already at hand. Null from the module
   * throws NullPointerException.
   */
  public static FloApiServiceV2 provideFloApiServiceV2(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFloApiServiceV2(retrofit));
  }
}
