package com.brasaren.smartwater.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted inject factory for {@link CredentialsWorker}.
 */
@AssistedFactory
public interface CredentialsWorker_AssistedFactory extends WorkerAssistedFactory<CredentialsWorker> {
}
