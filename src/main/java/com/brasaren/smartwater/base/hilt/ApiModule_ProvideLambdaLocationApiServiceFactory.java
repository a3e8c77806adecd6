/*
 * Supplies LambdaLocationApiService to Dagger. get resolves Retrofit from the stored provider and
 * passes it to the static provide method, which asks the ApiModule singleton for the service and
 * throws if it returns null.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.LambdaLocationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLambdaLocationApiServiceFactory implements Factory<LambdaLocationApiService> {
  /**
   * Only the provider is kept, so Retrofit is obtained lazily, at each get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLambdaLocationApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LambdaLocationApiService get() {
    return provideLambdaLocationApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideLambdaLocationApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLambdaLocationApiServiceFactory(retrofitProvider);
  }

  public static LambdaLocationApiService provideLambdaLocationApiService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so a null service is never handed to
    // injection sites.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLambdaLocationApiService(retrofit));
  }
}
