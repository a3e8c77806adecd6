/*
 * Supplies FloLinkingApiService to Dagger. get takes a Retrofit from the provider and calls the
 * static provide method, which delegates to the ApiModule singleton and rejects a null return. No
 * state beyond the provider is kept.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.FloLinkingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFloLinkingApiServiceFactory implements Factory<FloLinkingApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFloLinkingApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FloLinkingApiService get() {
    return provideFloLinkingApiService(retrofitProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same provider.
   */
  public static ApiModule_ProvideFloLinkingApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFloLinkingApiServiceFactory(retrofitProvider);
  }

  /**
   * Can be used directly with an existing Retrofit, bypassing the provider. It throws
   * NullPointerException if the module yields null.
   */
  public static FloLinkingApiService provideFloLinkingApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFloLinkingApiService(retrofit));
  }
}
