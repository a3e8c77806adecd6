/*
 * Supplies FloByMoenApiServiceV3 to Dagger. Each get call resolves Retrofit from the provider and
 * has the ApiModule singleton build the service from it, so this class itself holds no service
 * instance.
 */
package com.brasaren.smartwater.base.hilt;

import com.brasaren.smartwater.base.api.FloByMoenApiServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFloByMoenApiServiceV3Factory implements Factory<FloByMoenApiServiceV3> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFloByMoenApiServiceV3Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FloByMoenApiServiceV3 get() {
    return provideFloByMoenApiServiceV3(retrofitProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same provider.
   */
  public static ApiModule_ProvideFloByMoenApiServiceV3Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFloByMoenApiServiceV3Factory(retrofitProvider);
  }

  public static FloByMoenApiServiceV3 provideFloByMoenApiServiceV3(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so injection sites never receive
    // null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFloByMoenApiServiceV3(retrofit));
  }
}
