/*
 * Builds PresetListViewModel for ViewModelProvider, passing on the repository, credentials
 * provider and data store in the order the view model's constructor takes them.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.repositories.PresetRepository

class PresetListViewModelFactory(
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val presetRepository: PresetRepository,
    private val dataStore: DataStore<Preferences>,
    ) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that PresetListViewModel can't be assigned to, such as an unrelated
        // view model, is rejected.
        if (!modelClass.isAssignableFrom(PresetListViewModel::class.java)) {
            throw IllegalArgumentException("ViewModel Not Found")
        }
        return PresetListViewModel(presetRepository, cognitoCachingCredentialsProvider, dataStore) as T
    }
}
