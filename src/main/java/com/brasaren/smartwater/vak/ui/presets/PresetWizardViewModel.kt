/*
 * Holds state for the preset wizard: a client id that callers must set, a shared preset builder,
 * and an access token read from DataStore on a background coroutine at construction. shadow()
 * waits for that read to finish, then asks the repository for the device shadow using the client
 * id and the token. clientId must be assigned before shadow() is called, or lateinit access
 * throws.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.vak.VakPreset
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PresetWizardViewModel @Inject constructor(
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    // public & mutable
    lateinit var clientId: String
    val presetBuilder = VakPreset.Builder()


    var accessToken = ""
    private lateinit var tokenLoad: Job


    init {
        // The token loads asynchronously; shadow() waits for that load to complete before
        // using accessToken.
        tokenLoad = viewModelScope.launch(Dispatchers.Default) {
            // A missing stored token becomes an empty string.
            accessToken = dataStore.getAccessToken() ?: ""
        }
    }

    public fun shadow(): LiveData<Resource<String>> {
        // runBlocking blocks the calling thread until the load job completes; if loading failed or
        // was cancelled, join still returns and the token stays empty.
        runBlocking { tokenLoad.join() }
        return deviceOverviewRepository.getShadow(clientId, accessToken)
    }

    /**
     * String keys for wizard step types; this class does not read them itself.
     */
    companion object {
        const val TYPE_AMOUNT = "amount"
        const val TYPE_FLOW_RATE = "flow_rate"
        const val TYPE_TEMPERATURE = "temperature"
        const val TYPE_DONE = "done"
    }
}
