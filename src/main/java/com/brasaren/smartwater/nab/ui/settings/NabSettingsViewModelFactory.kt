/*
 * Builds the one view model this factory supports, reusing the repository, credentials provider
 * and data store it was created with; any other requested class makes create throw rather than
 * return something of the wrong type.
 */
package com.brasaren.smartwater.nab.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.nab.data.repositories.NabDeviceRepository

/**
 * Factory for creating NabSettingsViewModel with a constructor that takes a nabDeviceRepository, a credentials provider and a data store
 */
class NabSettingsViewModelFactory(
    private val nabDeviceRepository: NabDeviceRepository,
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when the caller asks for a supertype, such as ViewModel
        // itself, and that caller still gets a NabSettingsViewModel.
        if (modelClass.isAssignableFrom(NabSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NabSettingsViewModel(
                nabDeviceRepository,
                cognitoCachingCredentialsProvider,
                dataStore
            ) as T
        }
        throw IllegalArgumentException("Unable to construct NabSettingsViewModel")
    }
}
