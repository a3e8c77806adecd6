/*
 * Supplies ActionApiService to Dagger. get takes a Retrofit from the stored provider and passes it
 * to the static provide method, which asks the ApiModule singleton to build the service. Nothing
 * is cached here, so each get call repeats the whole chain.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.ActionApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideActionApiServiceFactory implements Factory<ActionApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideActionApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActionApiService get() {
    return provideActionApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvideActionApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideActionApiServiceFactory(retrofitProvider);
  }

  public static ActionApiService provideActionApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never get a null service.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideActionApiService(retrofit));
  }
}
