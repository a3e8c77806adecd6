/*
 * Adds CredentialsWorker's assisted factory to a multibound map of worker factories, keyed by a
 * string.
 */
package com.brasaren.smartwater.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CredentialsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.brasaren.smartwater.worker.CredentialsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CredentialsWorker_AssistedFactory factory);
}
