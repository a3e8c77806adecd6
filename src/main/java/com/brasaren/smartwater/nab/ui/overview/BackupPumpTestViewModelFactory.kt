/*
 * Lets a ViewModelProvider build BackupPumpTestViewModel with the repository and DataStore it
 * needs, because that view model has no no-argument constructor.
 */
package com.brasaren.smartwater.nab.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository

/**
 * The suppression covers the unchecked cast to T in create.
 */
@Suppress("UNCHECKED_CAST")
class BackupPumpTestViewModelFactory(
    private val nabOverviewRepository : NabOverviewRepository,
    private val dataStore: DataStore<Preferences>
    ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // The check passes when the requested class is BackupPumpTestViewModel or one of its
            // supertypes, and any other class throws.
            modelClass.isAssignableFrom(BackupPumpTestViewModel::class.java) -> {
                // Every view model built by this factory receives the same repository and
                // DataStore instances.
                return BackupPumpTestViewModel(nabOverviewRepository,dataStore) as T
            }
            else -> throw IllegalArgumentException("Unable to construct BackupPumpTestViewModel")
        }
    }
}
