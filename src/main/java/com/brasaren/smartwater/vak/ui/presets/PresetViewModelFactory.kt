/*
 * Builds PresetViewModel for ViewModelProvider, reordering its own constructor arguments to match
 * the view model's, and fails for any class that PresetViewModel can't be assigned to.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.repositories.PresetRepository

class PresetViewModelFactory(
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val presetRepository: PresetRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(PresetViewModel::class.java)) {
            throw IllegalArgumentException("ViewModel Not Found")
        }
        // The cast is unchecked; it holds because the check above limits T to PresetViewModel or
        // one of its supertypes.
        return PresetViewModel(presetRepository, cognitoCachingCredentialsProvider, dataStore) as T
    }
}
