/*
 * Creates SessionDataViewModel for a ViewModelProvider, giving it the usage history repository,
 * cached Cognito credentials provider and preferences DataStore passed to this factory; create
 * throws for any other class.
 */
package com.brasaren.smartwater.nab.ui.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.nab.data.repositories.NabUsageHistoryRepository

class SessionDataViewModelFactory(private val sessionRepository: NabUsageHistoryRepository, private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider, private val dataStore: DataStore<Preferences>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes SessionDataViewModel or any of its supertypes, so the unchecked
        // cast to T holds for every class that gets through.
        if (modelClass.isAssignableFrom(SessionDataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SessionDataViewModel(sessionRepository, cognitoCachingCredentialsProvider, dataStore) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
