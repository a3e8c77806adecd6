/*
 * Exposes a client's backup pump test status as LiveData by feeding an access token from the
 * DataStore into the repository. The init coroutine loads the token into a private
 * MutableLiveData. Each getBackupPumpTestStatus call switch-maps that LiveData, so the repository
 * request waits until the token is set and is repeated whenever the token changes.
 */
package com.brasaren.smartwater.nab.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository
import kotlinx.coroutines.launch

class BackupPumpTestViewModel(
    private val nabOverviewRepository: NabOverviewRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * This holds no value until the init coroutine assigns one, and observers of the switchMap
     * result receive nothing before then.
     */
    private val accessToken = androidx.lifecycle.MutableLiveData<String>()

    init {
        // Load the stored access token for later requests
        viewModelScope.launch {
            // A null token is replaced with "", so the LiveData still gets a value and the request
            // is still issued.
            accessToken.value = dataStore.getAccessToken() ?: ""
        }
    }
    /**
     * Asks once the init coroutine has loaded the token.
     */
    fun getBackupPumpTestStatus(clientId: String):LiveData<Resource<String>>{
        // Each call returns a new LiveData, and the repository is asked only while that LiveData
        // has an active observer.
        return accessToken.switchMap { nabOverviewRepository.getBackupPumpTestStatus(clientId, it) }
    }

}
