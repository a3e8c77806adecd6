/*
 * Builds SessionDataViewModel with its repository and preferences DataStore, which
 * ViewModelProvider cannot supply by itself.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brasaren.smartwater.base.data.repositories.SessionRepository

class SessionDataViewModelFactory(
    private val sessionRepository: SessionRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModelProvider.Factory {
    /**
     * Any requested class assignable from SessionDataViewModel gets a new instance. Every other
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SessionDataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SessionDataViewModel(sessionRepository, dataStore) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
