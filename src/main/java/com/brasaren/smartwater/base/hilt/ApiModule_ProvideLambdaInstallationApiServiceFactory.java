/*
 * Provides LambdaInstallationApiService to Dagger by fetching Retrofit from the injected provider
 * on each get call and delegating construction to ApiModule's singleton. The static provide method
 * does the module call and the null check, and get only supplies it with Retrofit.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.LambdaInstallationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLambdaInstallationApiServiceFactory implements Factory<LambdaInstallationApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLambdaInstallationApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LambdaInstallationApiService get() {
    // Nothing is cached, so the provider and the module are consulted on every call.
    return provideLambdaInstallationApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideLambdaInstallationApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLambdaInstallationApiServiceFactory(retrofitProvider);
  }

  public static LambdaInstallationApiService provideLambdaInstallationApiService(
      Retrofit retrofit) {
    // A null module result becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLambdaInstallationApiService(retrofit));
  }
}
