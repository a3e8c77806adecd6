/*
 * Moves device data between a local DeviceDao cache and several remote services. Cached reads and
 * writes go through anonymous RestNetworkBoundResource objects whose hooks decide whether to
 * fetch, build a bearer-authorized LambdaRequest, write the reply into the DAO and read rows back
 * from it, and the result is exposed as LiveData of Resource. Network-only calls use
 * RestNetworkOnlyBoundResource and supply only createCall. The suspend functions and the Flow
 * instead turn a Retrofit Response into Result or NetworkResult. The cache-only reads are scoped
 * by the federated identity read from the preferences DataStore.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.DeviceApiService
import com.brasaren.smartwater.base.api.FloApiServiceV2
import com.brasaren.smartwater.base.api.LambdaDeviceApiService
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.AbsentLiveData
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.MainWaterLineRequest
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import com.brasaren.smartwater.base.utils.DELETE_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.LIST_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_DEFAULT_ENDPOINT_V1
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Every dependency comes through the injected constructor; deviceDao and lambdaDeviceApiService
 * are internal rather than private, so other code in the same module can reach them directly.
 */
class DeviceRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    internal val deviceDao: DeviceDao,
    internal val lambdaDeviceApiService: LambdaDeviceApiService,
    private val registrationApiService: RegistrationApiService,
    private val deviceApiService: DeviceApiService,
    private val genericNetworkFlow: GenericNetworkFlow,
    private val floApiServiceV2: FloApiServiceV2,
    private val dataStore: DataStore<Preferences>
){

    /**
     * Lists the user's devices, optionally narrowed to one location; locationId scopes both the
     * cache read and which cached rows are replaced after a fetch.
     */
    fun getDevices(
        federatedIdentity: String,
        refresh: Boolean,
        accessToken: String,
        locationId: String? = null
    ): LiveData<Resource<List<Device>>> {
        return object :RestNetworkBoundResource<List<Device>, List<Device>>(appExecutors) {
            override fun saveCallResult(item: List<Device>) {

                // Rows are deleted before the insert so devices missing from the fetched list do
                // not stay cached; with a locationId only that location's rows are cleared,
                // otherwise deleteAll runs.
                if (locationId != null) {
                    deviceDao.deleteAllByLocation(locationId)
                }
                else {
                    deviceDao.deleteAll()
                }
                deviceDao.insertAll(item)
            }

            /**
             * Fetches when nothing is cached, when the cached list is empty, or when the caller
             * forces refresh; for example, refresh=false with three cached devices skips the
             * network.
             */
            override fun shouldFetch(data: List<Device>?): Boolean {
                return data == null || data.isEmpty() || refresh
            }

            override fun loadFromDb(): LiveData<List<Device>> {
                return if (locationId != null) {
                    deviceDao.getDevicesByLocation(federatedIdentity, locationId)
                }
                else {
                    deviceDao.getDevicesByUser(federatedIdentity)
                }
            }

            override fun createCall(): LiveData<RestApiResponse<List<Device>>> {
                // The request carries no parameters, so the same device list is requested whether
                // or not locationId is set.
                val request = LambdaRequest(LIST_DEVICE_ENDPOINT_V1, true, true, null, null)
                Timber.d("getDevices() refresh...")
                return lambdaDeviceApiService.getDevices(
                    "Bearer $accessToken",
                    request
                )
            }
        }.asLiveData()
    }

    /**
     * Cache-only read scoped to the stored federated identity; no network call is made.
     */
    suspend fun getDevicesAssociatedToLocation(locationId: String?): LiveData<List<Device>> {
        val federatedIdentity = dataStore.getFederatedIdentity() ?: ""
        return deviceDao.getDevicesByLocation(federatedIdentity, locationId)
    }
    /**
     * One-shot list form of the location query, returned directly instead of as LiveData.
     */
    suspend fun getDevicesListAssociatedToLocation(locationId: String?): List<Device> {
        val federatedIdentity = dataStore.getFederatedIdentity() ?: ""
        return deviceDao.getDevicesListAssociatedToLocation(federatedIdentity, locationId)
    }

    /**
     * Cache-only read of every device stored for the current federated identity.
     */
    suspend fun getAllDevices(): List<Device> {
        val federatedIdentity = dataStore.getFederatedIdentity() ?: ""
        return deviceDao.getAllDevices(federatedIdentity)
    }

    /**
     * Runs the same DAO query as getDevicesListAssociatedToLocation.
     */
    suspend fun getDevicesInCurrentLocation(locationId: String?): List<Device>{
        val federatedIdentity = dataStore.getFederatedIdentity() ?: ""
        return deviceDao.getDevicesListAssociatedToLocation(federatedIdentity, locationId)
    }

    /**
     * Loads a single device by clientId, serving the cached row and fetching when the row is
     * missing or refresh is true.
     */
    fun getDevice(
        clientId: String, refresh: Boolean, accessToken: String): LiveData<Resource<Device>> {

        return object: RestNetworkBoundResource<Device, Device>(appExecutors){
            override fun saveCallResult(item: Device) {
                Timber.d("saveCallResult $item")
                // Inserts the fetched device without deleting anything first, unlike getDevices.
                deviceDao.insertAll(item)
            }

            override fun shouldFetch(data: Device?): Boolean {
                Timber.d("shouldFetch ${data == null || refresh}")
                // There is no empty check here because a single cached row is either present or
                // null.
                return data == null || refresh
            }

            override fun loadFromDb(): LiveData<Device> {
                Timber.d("loadFromDb $clientId")
                return deviceDao.findById(clientId)
            }

            override fun createCall(): LiveData<RestApiResponse<Device>> {
                Timber.d("createCall $clientId")
                val endpoint = GET_DEVICE_ENDPOINT_V1
                val map = HashMap<String, Any>()
                // clientId is the only parameter, passed as the request's map argument.
                map["clientId"] = clientId
                val request = LambdaRequest(endpoint, true, true, null, map)
                return lambdaDeviceApiService.getDevice(
                    "Bearer $accessToken",
                    request)
            }
        }.asLiveData()
    }

    /**
     * Updates rows one at a time, synchronously and without a surrounding transaction, so a
     * failure partway leaves the earlier devices updated.
     */
    fun updateDevices(devices: List<Device>){
        devices.forEach {
            deviceDao.updateDevice(it)
        }
    }

    /**
     * Sets the user's default device on the server and mirrors the change in the cache for one
     * device type.
     */
    fun updateDefaultDevice(
        clientId: String,
        deviceType: String,
        accessToken: String,
    ): LiveData<Resource<String>> {
        return object : RestNetworkBoundResource<String, JsonObject>(appExecutors) {
            override fun saveCallResult(item: JsonObject) {
                Timber.d("saveCallResult $item")
                // Only deviceType "VAK" touches the cache; other types still send the request but
                // leave local rows unchanged. The clear runs first so the previously flagged
                // device is unset before the new one is flagged.
                if (deviceType == "VAK") {
                    deviceDao.updateClearDefaultVakDevice()
                    deviceDao.updateDefaultVakDeviceById(clientId)
                }
            }

            override fun shouldFetch(data: String?): Boolean {
                // Always fetches, because loadFromDb returns AbsentLiveData and there is no cached
                // value to check.
                return true
            }

            override fun loadFromDb(): LiveData<String> {
                return AbsentLiveData.create()
            }

            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val map = HashMap<String, Any>()
                map["clientId"] = clientId
                // The device type is sent under the key model alongside clientId.
                map["model"] = deviceType
                val request = LambdaRequest(UPDATE_USER_DEFAULT_ENDPOINT_V1, true, true, null, map)
                return lambdaDeviceApiService.updateDefaultDevice(
                    "Bearer $accessToken",
                    request
                )
            }
        }.asLiveData()
    }

    /**
     * Emits Loading, then exactly one Success or Error. All of the work, including the blocking
     * errorBody read, runs on Dispatchers.IO through flowOn.
     */
    fun getDefaultVakDevice(): Flow<NetworkResult<Device>> {
        return flow {
            emit(NetworkResult.Loading(null))
            val response = try {
                val lambdaRequest = LambdaRequest(LIST_DEVICE_ENDPOINT_V1, false, false, null, null)
                deviceApiService.getDevices(lambdaRequest)
            } catch (ex: Exception) {
                emit(NetworkResult.Error(ex.localizedMessage ?: "an unknown error occurred", "unknown error code"))
                return@flow
            }
            // A successful response yields Success(null) both when the body is null and when no
            // device has defaultFaucet set to true.
            val result: NetworkResult<Device> = if (response.isSuccessful) {
                val devices = response.body()
                if (devices != null) {
                    // The default device is the one flagged as default faucet
                    NetworkResult.Success(devices.firstOrNull { d ->
                        d.defaultFaucet == true
                    })
                } else {
                    NetworkResult.Success(null)
                }
            } else {
                // The error body is parsed as ErrorResponse for its message and code; if parsing
                // throws, the raw body text stays as the message and the code falls back to the
                // generic string.
                val body = response.errorBody()?.string()
                if (body != null) {
                    var errMsg: String? = body
                    var code: String?
                    try {
                        val errObj = Gson().fromJson(
                            body, ErrorResponse::class.java)
                        errMsg = errObj.error
                        code = errObj.code
                    } catch (ex: Exception) {
                        code = "unknown error code"
                    }
                    // A null or empty message after parsing replaces both fields with the generic
                    // text; for example, a body that parses to error=null and code "X" ends as the
                    // generic Error and drops "X".
                    if (!errMsg.isNullOrEmpty())
                        NetworkResult.Error(errMsg, code ?: "unknown error code")
                    else
                        NetworkResult.Error("an unknown error occurred", "unknown error code")
                }
                else
                    NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletes a device on the server and, once the call succeeds, removes it from the cache.
     */
    fun deleteDevice(
        clientId: String, accessToken: String): LiveData<Resource<Device>> {
        return object : RestNetworkBoundResource<Device, JsonObject>(appExecutors){
            /**
             * The server's JsonObject reply is ignored; only the local row for clientId is
             * deleted.
             */
            override fun saveCallResult(item: JsonObject) {
                deviceDao.delete(clientId)
            }

            override fun shouldFetch(data: Device?): Boolean {
                // Always fetches, while loadFromDb still supplies the cached device for the
                // resource's data.
                return true
            }

            override fun loadFromDb(): LiveData<Device> {
                return deviceDao.findById(clientId)
            }

            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val endpoint = DELETE_DEVICE_ENDPOINT_V1
                // Unlike the Any-valued maps elsewhere, this map is typed HashMap<String, String>.
                val map = HashMap<String, String>()
                map["clientId"] = clientId
                val request = LambdaRequest(endpoint, true, true, null, map)
                return lambdaDeviceApiService.deleteDevice("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * Network-only call with no cache involved; the resource wraps just createCall.
     */
    fun getUserNotificationSettingsByDevice(duid: String,
                                            id: String,
                                            accessToken: String
    ): LiveData<Resource<String>>{
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val pathParam = HashMap<String, String>()
                pathParam["duid"] = duid
                // deviceType is fixed to "hyd" in the path parameters, and the cognito identity
                // travels next to them in the same map.
                pathParam["deviceType"] = "hyd"
                val map = HashMap<String, Any>()
                map["cognitoIdentityId"] = id
                map["pathParameters"] = pathParam
                val request = LambdaRequest(GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1, true, true, null, map)
                return lambdaDeviceApiService.getUserAlertSettingsByDevice(
                    "Bearer $accessToken",
                    request
                )
            }
        }.asLiveData()
    }

    /**
     * Turns the response into Result: success needs a successful status and a non-null body.
     * Otherwise the raw error body text becomes the Exception message, and any thrown exception is
     * returned as Error rather than rethrown.
     */
    suspend fun getUsersPersonalInformation(
        accessToken: String?
    ): Result<UserPersonalInformationResponse> {
        return try{
            val response = registrationApiService.getUsersPersonalInformation(
                "Bearer $accessToken")
            val data = response.body()
            if (response.isSuccessful && data != null){
                Result.Success(data)
            }else{
                val error = response.errorBody()?.charStream()?.readText()
                Result.Error(Exception(error))
            }
        }catch (ex: Exception){
            Result.Error(ex)
                    }
    }
    /**
     * Sends one alert-settings update for a device and returns the raw reply through a
     * network-only resource.
     */
    fun updateUserAlertSettings(
        duid: String,
        alertIds: List<String>,
        isPhone: Boolean? = false,
        isText: Boolean? = false,
        isEmail: Boolean? = false,
        isPush: Boolean? = false,
        isSmartAssistant: Boolean? = false,
        userId: String?,
        contactId: String?,
        location: String? = "00000000-0000-0000-0000-000000000000",
        id: String,
        accessToken: String
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val alertSettings = HashMap<String, Any?>()
                // userId and contactId fall back to id when null; for example, userId=null,
                // contactId="c1" and id="u9" send userId "u9" and contactId "c1".
                alertSettings["userId"] = userId ?: id
                alertSettings["contactId"] = contactId ?: id
                alertSettings["duid"] = duid
                alertSettings["location"] = location
                alertSettings["model"] = "HYD"
                alertSettings["alertIds"] = alertIds
                // The channel flags keep their nullable values, so a caller passing null puts null
                // into the map rather than false; isPhone goes under the key voice.
                alertSettings["voice"] = isPhone
                alertSettings["text"] = isText
                alertSettings["push"] = isPush
                alertSettings["email"] = isEmail
                alertSettings["smartAssistant"] = isSmartAssistant

                val body = HashMap<String, Any>()
                // The settings map is nested under a body key inside the request's map argument.
                body["body"] = alertSettings

                val request = LambdaRequest(UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1, true, true, null, body)
                return lambdaDeviceApiService.updateUserAlertSettings(
                    "Bearer $accessToken",
                    request
                )
            }
        }.asLiveData()
    }

    /**
     * Converts the response to Result in the same way as getUsersPersonalInformation, calling
     * floApiServiceV2 with id and request.
     */
    suspend fun updateMainWaterLine(id: String,
                                    request: MainWaterLineRequest,
                                    accessToken: String?
    ): Result<JsonObject> {
        return try {
            val response = floApiServiceV2.updateMainWaterLine(id, request)
            val data = response.body()
            if (response.isSuccessful && data != null){
                Result.Success(data)
                }else{
                val error = response.errorBody()?.charStream()?.readText()
                Result.Error(Exception(error))
                }
        } catch (ex: Exception) {
            Result.Error(ex)
        }
    }
}
