/*
 * Provides FloFixtureService to Dagger by resolving Retrofit through the stored provider and
 * passing it to ApiModule's singleton. The static provide method carries out the construction and
 * the null check, and get just links it to the provider.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.FloFixtureService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFloFixtureServiceFactory implements Factory<FloFixtureService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFloFixtureServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FloFixtureService get() {
    // Retrofit is fetched afresh on each call; no result is cached in this class.
    return provideFloFixtureService(retrofitProvider.get());
  }

  public static ApiModule_ProvideFloFixtureServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFloFixtureServiceFactory(retrofitProvider);
  }

  public static FloFixtureService provideFloFixtureService(Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFloFixtureService(retrofit));
  }
}
