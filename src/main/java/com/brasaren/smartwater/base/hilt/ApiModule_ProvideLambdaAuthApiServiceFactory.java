/*
 * Creates LambdaAuthApiService for Dagger. Retrofit comes from the stored provider on each get
 * call and is passed to the ApiModule singleton, and the result is checked for null before it is
 * returned.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.LambdaAuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLambdaAuthApiServiceFactory implements Factory<LambdaAuthApiService> {
  /**
   * Holding only the provider means Retrofit is not resolved until get is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLambdaAuthApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LambdaAuthApiService get() {
    return provideLambdaAuthApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideLambdaAuthApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLambdaAuthApiServiceFactory(retrofitProvider);
  }

  public static LambdaAuthApiService provideLambdaAuthApiService(Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException, so injection sites always
    // receive an instance.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLambdaAuthApiService(retrofit));
  }
}
