/*
 * Adapts CredentialsWorker_Factory to the assisted-factory interface. The Context and
 * WorkerParameters that WorkManager supplies at run time pass straight through create, and the
 * delegate resolves everything else. Both static methods wrap one new instance in an
 * InstanceFactory, so every get returns that same object. They differ only in the Provider type
 * returned.
 */
package com.brasaren.smartwater.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CredentialsWorker_AssistedFactory_Impl implements CredentialsWorker_AssistedFactory {
  private final CredentialsWorker_Factory delegateFactory;

  CredentialsWorker_AssistedFactory_Impl(CredentialsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CredentialsWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CredentialsWorker_AssistedFactory> create(
      CredentialsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CredentialsWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CredentialsWorker_AssistedFactory> createFactoryProvider(
      CredentialsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CredentialsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
