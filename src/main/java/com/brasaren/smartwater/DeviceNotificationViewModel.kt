/*
 * Backs a device notification settings screen. At startup it reads the stored access token and
 * then the federated identity, and later repository calls reuse both. Setting a device id drives
 * userSettings, which queries notification settings only once an identity is present.
 * isPhoneNumberAvailable fetches personal information off the main thread and folds phone presence
 * and email into a StateFlow. updateUserAlertSettings sends the same alert arguments to one of
 * three repositories, chosen by device type.
 */
package com.brasaren.smartwater

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.NabSettingsRepository
import com.brasaren.smartwater.base.data.repositories.VakSettingsRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.utils.JsonErrorMessageHandler
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class DeviceNotificationViewModel @Inject constructor(
    private val vakSettingsRepository: VakSettingsRepository,
    private val nabSettingsRepository: NabSettingsRepository,
    private val deviceRepository: DeviceRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore), JsonErrorMessageHandler {

    /**
     * Holds the phone-availability flag and email, written only by isPhoneNumberAvailable.
     */
    private val _deviceNotificationState =
        MutableStateFlow(DeviceNotificationModel())
    val deviceNotificationState: StateFlow<DeviceNotificationModel> get() = _deviceNotificationState
    private val _deviceId = MutableLiveData<String?>()
    /**
     * Stays empty until the init coroutine assigns it, so calls made before then send an empty
     * token.
     */
    private var accessToken = ""
    private val _federatedIdentity = MutableLiveData<String?>()
    val federatedIdentity: LiveData<String?> get() = _federatedIdentity

    init {
        viewModelScope.launch {
            // A missing stored token becomes an empty string rather than null.
            accessToken = dataStore.getAccessToken().orEmpty()
            val federatedIdentity = getFederatedIdentity()
            // The identity is published after the token is set, so the userSettings switchMap
            // triggered by this value reads the loaded token.
            _federatedIdentity.value = federatedIdentity
        }
    }

    /**
     * Runs when the device id changes, and once the identity has loaded (the token is read before it).
     */
    val userSettings: LiveData<Resource<String>> = _deviceId.switchMap { id ->
        federatedIdentity.switchMap { identity ->
        if (identity != null) {
            // id!! holds because _deviceId is only set through setDeviceId, which takes a non-null
            // String. A null identity returns no source, so nothing is emitted. Each new id or
            // identity replaces the previous repository LiveData.
            deviceRepository.getUserNotificationSettingsByDevice(
                id!!,
                identity,
                accessToken
            )
        } else null
        }
    }

    /**
     * Assigning a new id re-runs the userSettings query for that device.
     */
    fun setDeviceId(deviceId: String) {
        this._deviceId.value = deviceId
    }

    /**
     * Returns nothing and reports its result through deviceNotificationState instead.
     */
    fun isPhoneNumberAvailable() {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    deviceRepository.getUsersPersonalInformation(accessToken)
                }
            when (result) {
                is Result.Success -> {
                    // copy fills the first two constructor parameters by position: whether a phone
                    // number exists, then the email, stored as empty when absent.
                    _deviceNotificationState.update { current ->
                        current.copy(
                            result.data.phoneNumber != null,
                            result.data.email.orEmpty()
                        )
                    }
                }
                is Result.Error -> {
                    // On failure the message goes to the error handler and only the first field is
                    // reset to false. The email keeps its previous value.
                    handleErrorMessage(result.exception.localizedMessage)
                    _deviceNotificationState.update { current -> current.copy(false) }
                }
            }
        }
    }

    /**
     * Matching is exact: "vak" goes to the Vak repository, "nab" to the Nab repository, and any
     * other string, including other letter cases, to the device repository. federatedIdentity must
     * already be non-null, or the !! throws. The flags default to false but accept null.
     */
    fun updateUserAlertSettings(
        deviceType: String,
        duId: String,
        alertIds: List<String>,
        isPhone: Boolean? = false,
        isText: Boolean? = false,
        isEmail: Boolean? = false,
        isPush: Boolean? = false,
        isSmartAssistant: Boolean? = false,
        userId: String?,
        contactId: String?,
        location: String?
    ): LiveData<Resource<String>> = if (deviceType == "vak") vakSettingsRepository.updateUserAlertSettings(
        duId,
        alertIds,
        isPhone,
        isText,
        isEmail,
        isPush,
        isSmartAssistant,
        userId,
        contactId,
        location,
        federatedIdentity.value!!,
        accessToken
    )
    else if (deviceType == "nab") nabSettingsRepository.updateUserAlertSettings(
        duId,
        alertIds,
        isPhone,
        isText,
        isEmail,
        isPush,
        isSmartAssistant,
        userId,
        contactId,
        location,
        federatedIdentity.value!!,
        accessToken
    )
    else deviceRepository.updateUserAlertSettings(
        duId,
        alertIds,
        isPhone,
        isText,
        isEmail,
        isPush,
        isSmartAssistant,
        userId,
        contactId,
        location,
        federatedIdentity.value!!,
        accessToken
    )
}
