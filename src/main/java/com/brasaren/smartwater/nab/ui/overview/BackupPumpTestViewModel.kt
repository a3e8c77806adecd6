package com.brasaren.smartwater.nab.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository
import kotlinx.coroutines.launch

/**
 * Requests the backup pump test status with the access token read from the DataStore.
 */
class BackupPumpTestViewModel(
    private val nabOverviewRepository: NabOverviewRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    private var accessToken:String = ""

    init {
        // Load the stored access token for later requests
        viewModelScope.launch {
            // A missing stored token becomes the empty string, so accessToken is never null.
            accessToken = dataStore.getAccessToken() ?: ""
        }
    }
    /**
     * Passes the token held at call time, which the init coroutine sets asynchronously.
     */
    fun getBackupPumpTestStatus(clientId: String):LiveData<Resource<String>>{
        return nabOverviewRepository.getBackupPumpTestStatus(clientId,accessToken)
    }

}
