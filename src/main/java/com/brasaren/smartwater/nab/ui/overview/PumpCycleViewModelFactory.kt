/*
 * Builds PumpCycleViewModel for a ViewModelProvider, passing its three held dependencies straight
 * to the constructor.
 */
package com.brasaren.smartwater.nab.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository

class PumpCycleViewModelFactory(
    private val nabOverviewRepository: NabOverviewRepository,
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
):ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class PumpCycleViewModel can be assigned to passes, including ViewModel itself. Any
        // other class throws.
        if (!modelClass.isAssignableFrom((PumpCycleViewModel::class.java))) {
            throw IllegalArgumentException("Unable to construct PumpCycleViewModel")
        }

        // The cast holds because the check above ensures T is PumpCycleViewModel or a supertype of
        // it.
        @Suppress("UNCHECKED_CAST")
        return PumpCycleViewModel(nabOverviewRepository, cognitoCachingCredentialsProvider, dataStore) as T
    }
}
