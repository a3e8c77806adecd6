/*
 * Backs the edit account screen. It loads the access token and federated identity, fetches the
 * user's devices and marketing consent, and sends consent updates. The identity LiveData drives
 * both reads through switchMap, so neither fires until the init coroutine posts a value.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.account.UserMarketingSettings
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EditAccountViewModel @Inject constructor(
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val userRepository: UserRepository,
    deviceRepository: DeviceRepository,
    private val dataStore: DataStore<Preferences>
): BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String> = _federatedIdentity

    /**
     * Empty until the init coroutine reads it from the data store, and stays empty if none is
     * stored; any request made before then sends the empty token.
     */
    private var accessToken: String = ""

    companion object {
        const val CANADA = "CA"
        const val US = "US"
    }

    /**
     * Identity and token are filled in asynchronously, the token first, so the requests below
     * that wait for the identity send both.
     */
    init {
        viewModelScope.launch {
            accessToken = dataStore.getAccessToken() ?: ""
            _federatedIdentity.value = getFederatedIdentity()
        }
    }

    /**
     * Requested once the init coroutine has loaded the identity and token; an unset identity is
     * sent as an empty string.
     */
    val devices: LiveData<Resource<List<Device>>> = _federatedIdentity.switchMap {
        deviceRepository.getDevices(it ?: "", true, accessToken)
    }
    /**
     * Like devices, this is requested again each time a new identity value is set, using the token
     * stored at that moment.
     */
    val getMarketingConsent: LiveData<Resource<UserMarketingSettings>> = _federatedIdentity.switchMap {
        userRepository.getMarketingConsents(it ?: "", accessToken)
    }

    /**
     * Unlike the reads, this fires at once with the current identity and token, so a call before
     * init finishes sends empty strings. The body nests the flag, for example emailConsent then
     * consent then true.
     */
    fun updateMarketingConsent(emailConsent: Boolean): LiveData<Resource<String>> {
        val request = hashMapOf<String, Any>(
            "emailConsent" to hashMapOf(
                "consent" to emailConsent
            )
        )
        return userRepository.updateMarketingConsents(request, _federatedIdentity.value ?: "", accessToken)
    }

}
