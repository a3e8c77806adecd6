/*
 * Supplies GenericNetworkFlow objects for dependency injection. Each get() asks the provider for
 * the application Context again and passes it to the constructor; newInstance() serves callers
 * that already hold a Context.
 */
package com.brasaren.smartwater.base.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GenericNetworkFlow_Factory implements Factory<GenericNetworkFlow> {
  private final Provider<Context> applicationContextProvider;

  public GenericNetworkFlow_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GenericNetworkFlow get() {
    // The Context is resolved on every call rather than stored, so this factory keeps no reference
    // of its own to it.
    return newInstance(applicationContextProvider.get());
  }

  public static GenericNetworkFlow_Factory create(
      Provider<Context> applicationContextProvider) {
    return new GenericNetworkFlow_Factory(applicationContextProvider);
  }

  public static GenericNetworkFlow newInstance(Context applicationContext) {
    return new GenericNetworkFlow(applicationContext);
  }
}
