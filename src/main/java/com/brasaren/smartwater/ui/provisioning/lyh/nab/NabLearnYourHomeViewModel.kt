/*
 * ViewModel for a pump setup flow. It checks form input and publishes the result as form state. It
 * sends pump details, firmware and sensor commands, phone number changes and device shadow
 * payloads to repositories. The init block loads the access token first and then the federated
 * identity. Each request built with switchMap waits for that identity before it runs, and runs
 * again whenever the identity emits a new value.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.nab.PumpInfo
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.NabLyhRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class NabLearnYourHomeViewModel @Inject constructor(
    private val repository: NabLyhRepository,
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val userRepository: UserRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>): BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    var pumpInfo: PumpInfo? = null
    /**
     * Device id passed to every device call here, including firmware, sensors, updates, pumpInfo
     * and shadow. It is a var, so screens can replace it before they make those calls.
     */
    var clientId = "100068997"

    var destination = ""
    /**
     * These three, with email, are copied as they stand into the profile request built by
     * createUserPersonalInformationRequest, so they must be set before updateContactDetails runs.
     */
    var firstName = ""
    var lastName = ""
    var email = ""

    /**
     * Holds the server response after a successful profile update, or null after a failed one.
     */
    private val _updateUserResponse = MutableLiveData<UserPersonalInformationResponse?>()
    val updateUserResponse: LiveData<UserPersonalInformationResponse?> = _updateUserResponse

    /**
     * Each *DataChanged call replaces the whole state with a new one that carries only its own
     * form.
     */
    private val _lyhForm = MutableLiveData<NabLyhFormState?>()
    val lyhFormState: LiveData<NabLyhFormState?> = _lyhForm

    private val _federatedIdentity = MutableLiveData<String?>()
    val federatedIdentity: LiveData<String?> = _federatedIdentity

    /**
     * updatePumpInfo and updateShadow read this directly and do not wait for the identity, so if
     * either runs before init has finished it sends an empty string.
     */
    private var accessToken = ""

    init {
        viewModelScope.launch {
            // The token is read before the identity is set, so the calls waiting for the identity
            // send it. Throws if getFederatedIdentity() returns null.
            accessToken = dataStore.getAccessToken() ?: ""
            _federatedIdentity.value = getFederatedIdentity()!!
        }
    }

    // These ask once init has loaded the identity and token (at once when it already has).
    val userSettings = federatedIdentity.switchMap { repository.getUserSettings(it!!, accessToken) }

    /**
     * The identity value is ignored here; it only gates the request. Each call builds a new
     * LiveData chain, so calling this twice sends the request twice.
     */
    fun getLatestFirmware() = federatedIdentity.switchMap { repository.getLatestFirmware(clientId, accessToken) }

    fun updateDeviceFirmware(firmwareVersion: String) = federatedIdentity.switchMap {
        repository.updateDeviceFirmware(clientId, firmwareVersion, accessToken)
    }

    fun turnSensorsOn() = federatedIdentity.switchMap { repository.turnSensorsOn(clientId, accessToken) }

    fun turnUpdatesOff() = federatedIdentity.switchMap { repository.turnUpdatesOff(clientId, accessToken) }


    fun mainPumpDataChanged(
        manufacturer: String,
        modelNumber: String,
        installDate: String,
        crockDiameter: String
    ) {
        // isNotEmpty treats whitespace as content, so a crock diameter of " " still counts as
        // valid.
        val isValid = manufacturer.isNotEmpty() && modelNumber.isNotEmpty() && installDate.isNotEmpty() && crockDiameter.isNotEmpty()
        val formState = NabLyhFormState(
            mainPumpForm = MainPumpForm(
                isDataValid = isValid
            )
        )
        _lyhForm.value = formState
    }

    fun backupPumpDataChanged(manufacturer: String, modelNumber: String, installDate: String) {
        // Same check as the main pump form, without the crock diameter.
        val isValid = manufacturer.isNotEmpty() && modelNumber.isNotEmpty() && installDate.isNotEmpty()
        val formState = NabLyhFormState(
            backupPumpForm = BackupPumpForm(
                isDataValid = isValid
            )
        )
        _lyhForm.value = formState
    }

    fun phoneNumberDataChanged(phoneNumber: String) {
        // An empty or blank number is accepted. Otherwise only the length is checked, not the
        // characters: "5551234567" (10 chars) passes, and so does "abcdefghij".
        val isValid = (phoneNumber.isBlank() || phoneNumber.length == 10 || phoneNumber.length == 11)
        val formState = NabLyhFormState(
            phoneNumberForm = PhoneNumberForm(
                isDataValid = isValid
            )
        )
        _lyhForm.value = formState
    }

    fun updatePumpInfo(pumpInfo: PumpInfo): LiveData<Resource<String>> {
        // Top-level flags are always sent. The "main" and "backup" sub-maps are added only when
        // that pump is non-null, so a missing pump leaves its key out of the payload instead of
        // sending null.
        val data: HashMap<String, Any?> = hashMapOf(
            "hasBackupPump" to pumpInfo.hasBackupPump,
            "mainPumpDesignedToRunContinuously" to pumpInfo.mainPumpDesignedToRunContinuously
        )

        pumpInfo.main?.let { java.util.HashMap<String, Any?>().apply {
            put("manufacturer", it.manufacturer)
            put("model", it.model)
            put("installDate", it.installDate)
            put("crockDiameter", it.crockDiameter)
            data["main"] = this
        } }

        pumpInfo.backup?.let { hashMapOf<String, Any?>().apply {
            put("manufacturer", it.manufacturer)
            put("model", it.model)
            put("installDate", it.installDate)
            put("batteryNeedsWater", it.batteryNeedsWater)
            put("pumpTestFrequency", it.pumpTestFrequency)
            put("batteryWaterLevelCheckReminder", it.batteryWaterLevelCheckReminder)
            data["backup"] = this
        } }

        // The !! throws if this runs before init has set the federated identity.
        return repository.update(clientId, "pumpInfo", data, federatedIdentity.value!!, accessToken)
    }

    /**
     * Updates the user's profile with the formatted phone number.
     */
    fun updateContactDetails(accessToken: String, phoneNumber: String) {
        viewModelScope.launch {
            // The number formatting and the network call both run on the IO dispatcher. The result
            // comes back to the main dispatcher so it can be assigned to the LiveData.
            val result = withContext(Dispatchers.IO){
                val cellPhoneNumber = manipulatePhoneNumber(phoneNumber)
                val userRequestBody = createUserPersonalInformationRequest(cellPhoneNumber)
                userRepository.updateUsersPersonalInformation(federatedIdentity.value!!, accessToken, userRequestBody)
            }
            when (result) {
                is Result.Success -> {
                    Timber.d("Success - NabLearnYourHomeViewModel: updateContactDetails *******************")
                    _updateUserResponse.value = result.data
                }
                is Result.Error -> {
                    // Posting null lets observers tell a failure apart from a success.
                    _updateUserResponse.value = null
                    Timber.tag("Error - NabLearnYourHomeViewModel: updateContactDetails *******************")
                        .e("error Message: %s", result.exception.localizedMessage)
                }
            }
        }
    }

    private fun createUserPersonalInformationRequest(cellPhoneNumber: String): UserPersonalInformationRequest {
        return UserPersonalInformationRequest(
            firstName = firstName, lastName = lastName, phoneNumber = cellPhoneNumber, email = email  )
    }

    /**
     * Prefixes the phone number with "+", adding the "1" country code when it is missing.
     */
    private fun manipulatePhoneNumber(phoneNumber: String): String {
        // Only the first character is checked. "5551234567" becomes "+15551234567", and
        // "15551234567" becomes "+15551234567".
        return if (phoneNumber.take(1)=="1") "+$phoneNumber"
        else "+1$phoneNumber"
    }

    fun updateShadow(payload: Map<String, Any>): LiveData<Resource<String>> {
        // Wraps the payload with the current clientId. The identity is not needed, so this does
        // not wait on federatedIdentity.
        val request = ShadowRequest(clientId = clientId, payload = payload)
        return deviceOverviewRepository.updateShadow(request, accessToken)
    }
}
