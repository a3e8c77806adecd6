/*
 * Holds the state of one device provisioning run and persists it so the flow can be resumed. Init
 * loads the federated identity, access token and selected location and room asynchronously. Later
 * repository calls read the cached identity and token, so they send empty strings until that
 * coroutine finishes. A single ProvisionFields instance is filled in step by step by the setters
 * and written through provDao: initFields inserts it, saveProgress updates it, clearProgress
 * deletes it and loadProgress reads the stored rows back.
 */
package com.brasaren.smartwater.ui.provisioning

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.ProvDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.ProvisionFields
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.model.flo.FloCredentials
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.ProvRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.extensions.getSelectedRoom
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject
import timber.log.Timber

const val QRCODE = 1
const val SERIAL_NUMBER = 2
const val INSTRUCTIONS = 2
const val NETWORK = 3
const val SMART_HOME = 4
const val WARRANTY = 3
const val CUSTOMIZE_DEVICE = 5
const val WARRANTY_CONFIRMATION = 4
const val REGISTER = 1

@HiltViewModel
class BaseProvisioningViewModel @Inject constructor(
    private val provDao: ProvDao,
    internal val provRepository: ProvRepository,
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    /**
     * Kept only in memory and not in the persisted fields, so it is lost along with the ViewModel.
     */
    private var _isComingFromReconnect = false
    val  isComingFromReconnect: Boolean
        get() = _isComingFromReconnect

    fun setCameFromReconnect(cameFromReconnect: Boolean) {
        this._isComingFromReconnect = cameFromReconnect
    }

    /**
     * This one mutable record is what all setters write to and all DAO calls pass, so an update
     * after initFields writes the same object that was inserted.
     */
    private val _fields = ProvisionFields()
    val fields: ProvisionFields
        get() = _fields

    private val _step = MutableLiveData<Int>()
    /**
     * Exposed as MutableLiveData, so screens may also set values directly instead of calling
     * setStep.
     */
    val step: MutableLiveData<Int>
        get() = _step

    private val _isLocationCreated = MutableLiveData<Boolean>()
    val isLocationCreated: LiveData<Boolean>
        get() = _isLocationCreated

    var floCredentials: FloCredentials = FloCredentials()
    private var federatedIdentity = ""
    internal var accessToken = ""

    /**
     * Runs once per ViewModel. Location and room are stored through toString, so the fields hold
     * text whatever type the extensions return.
     */
    init {
        viewModelScope.launch {
            federatedIdentity = getFederatedIdentity()
            accessToken = dataStore.getAccessToken() ?: ""
            _fields.federatedIdentity = federatedIdentity
            _fields.location = dataStore.getSelectedLocation().toString()
            _fields.room = dataStore.getSelectedRoom().toString()
        }
    }

    fun setStep(step: Int){
        _step.value = step
    }

    fun getDevices(): LiveData<Resource<List<Device>>> {
        return provRepository.getDevices(federatedIdentity, accessToken)
    }

    fun updateDefaultDevice() {
        viewModelScope.launch {
            // A missing serial number is sent as an empty string. Results are only logged, and
            // collection runs until viewModelScope is cancelled.
            deviceOverviewRepository.updateDefaultDevice(_fields.serialNumber ?: "", "VAK", accessToken).asFlow().collectLatest { result ->
                when (result.status) {
                    Status.SUCCESS -> Timber.d("updateDefaultFaucet() Success:  " + result.status.name)
                    Status.ERROR -> Timber.e("updateDefaultFaucet() Error:  " + result.status.name)
                    Status.LOADING -> Timber.d("updateDefaultFaucet() Loading:  " + result.status.name)
                }
            }
        }
    }

    /** Reads the identity and token itself: the screen asks at once, before init has loaded them. */
    fun getUser(): LiveData<Resource<User>> = liveData {
        emitSource(provRepository.getUser(getFederatedIdentity(), dataStore.getAccessToken() ?: ""))
    }

    private val _userResponse = MutableLiveData<UserPersonalInformationResponse>()
    val userResponse: LiveData<UserPersonalInformationResponse>
        get() = _userResponse

    fun getUserInformation() {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the result is published back on
            // the main thread through setValue.
            when (val result = withContext(Dispatchers.IO) { provRepository.getUserInformation(accessToken) }) {
                is Result.Success -> {
                    Timber.d("Success - BaseProvisioningViewModel: createLocation *******************")
                    _userResponse.setValue(result.data)
                }
                is Result.Error -> {
                    val gson = Gson()
                    // The exception message is read as a JSON ErrorResponse only to log its error
                    // field; observers just receive null.
                    val errorResponse = gson.fromJson(result.exception.localizedMessage, ErrorResponse::class.java)
                    _userResponse.setValue(null)
                    Timber.d("Error - BaseProvisioningViewModel: createLocation *******************${errorResponse.error}")
                }
            }
        }
    }

    fun initFields() {
        Timber.e("initFields")
        Timber.e(_fields.toString())
        // Must run before any saveProgress call, because those update the row inserted here.
        provDao.insert(_fields)
    }

    fun clearProgress() {
        clearProgress(_fields)
    }

    fun clearProgress(entity: ProvisionFields) {
        provDao.delete(entity)
    }

    fun setDeviceType(deviceType: String) {
        _fields.deviceType = deviceType
    }

    fun setSku(serialNumber: String): LiveData<Resource<String>> {
        _fields.serialNumber = serialNumber
        // switchMap runs this block only while the returned LiveData is observed, so the SKU is
        // parsed and progress is saved only for an active observer. On success the payload is read
        // as JSON; for example, {"sku":"ab12","description":"x"} stores the sku AB12. Every
        // resource, success or not, is passed on unchanged in a new MutableLiveData.
        return provRepository.getSku(serialNumber, accessToken).switchMap {
            when(it.status) {
                Status.SUCCESS -> {
                    Timber.e(it.data.toString())
                    val json = JSONObject(it.data.toString())
                    _fields.sku = json.getString("sku").uppercase(Locale.getDefault())
                    _fields.skuDescription = json.getString("description")
                    saveProgress(1, 2)
                }
                else -> {
                    Timber.e(it.status.name)
                }
            }
            MutableLiveData(it)
        }
    }

    fun checkDuplicate(nickname: String): LiveData<Resource<String>> {
        // Uses the serial number stored by setSku, or an empty string if none was set.
        return provRepository.checkDuplicate(nickname, _fields.serialNumber ?: "", accessToken)
    }

    fun duplicate(nickname: String, serialNumber: String = ""): LiveData<Resource<JsonObject>> {
        // A non-empty explicit serial number takes precedence. Otherwise the one in the fields is
        // used, falling back to an empty string.
        return if (serialNumber.isNotEmpty()) {
            provRepository.duplicate(nickname, serialNumber, accessToken)
        } else {
            provRepository.duplicate(nickname, _fields.serialNumber ?: "", accessToken)
        }
    }

    fun setWarrantyFields(fullName: String, email: String, zipCode: String, purchaseDate: String, birthYear: String) {
        _fields.fullName = fullName
        _fields.email = email
        _fields.zipCode = zipCode
        _fields.purchaseDate = purchaseDate
        _fields.birthYear = birthYear
        saveProgress(1, 3)
    }

    fun setNickname(nickname: String) {
        _fields.nickname = nickname
        saveProgress(1, 5)
    }

    /**
     * Sets task and step on the shared fields and writes the whole record, so any other field
     * changed since the last save is persisted too.
     */
    fun saveProgress(task: Int, step: Int) {
        _fields.task = task
        _fields.step = step
        saveProgress()
    }

    fun saveProgress() {
        provDao.update(_fields)
    }

    /**
     * Returns the DAO's LiveData as is, so the caller must handle the nullable list and its
     * nullable elements.
     */
    fun loadProgress(): LiveData<List<ProvisionFields?>?>? {
        return provDao.find()
    }

    fun getDevice(): LiveData<Resource<Device>> {
        // A missing serial number becomes an empty string in the request.
        return deviceOverviewRepository.getDevice(_fields.serialNumber ?: "", true, accessToken)
    }
}
