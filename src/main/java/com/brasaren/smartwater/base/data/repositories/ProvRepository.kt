/*
 * Wraps provisioning-related calls to the Lambda provisioning, Lambda user and registration
 * services, with local caching for users and devices. Most methods return LiveData of a Resource;
 * getUserInformation instead suspends and returns a Result. Where the reply is used straight from
 * the network, a method builds an anonymous RestNetworkOnlyBoundResource. Where there is a cache,
 * it builds a RestNetworkBoundResource whose overrides say where cached data lives (UserDao,
 * DeviceDao), when to fetch and how to save the reply. Every call sends the access token as
 * "Bearer <token>". The class keeps no mutable state, and each call creates a new resource object.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaProvApiService
import com.brasaren.smartwater.base.api.LambdaUserApiService
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.AbsentLiveData
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.local.UserDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.utils.DUPLICATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_SKU_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USER_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.LIST_DEVICE_ENDPOINT_V1
import java.util.Locale
import javax.inject.Inject
import kotlin.io.readText

/**
 * Repository that handles Provisioning objects.
 */
class ProvRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val lambdaProvApiService: LambdaProvApiService,
    private val lambdaUserApiService: LambdaUserApiService,
    private val userDao: UserDao,
    private val registrationApiService: RegistrationApiService,
    private val deviceDao: DeviceDao
) {

    /**
     * Asks the provisioning service for the SKU of a serial number, with no local cache. The
     * network reply type is JsonObject while the exposed value is a String, and this override does
     * not convert between them.
     */
    fun getSku(serialNumber: String, accessToken: String): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                // The body is the fixed platform "android" plus the serial number, so serial "A1"
                // gives {platform=android, serialNumber=A1}.
                val map = mapOf<String, Any>("platform" to "android", "serialNumber" to serialNumber)
                val request = LambdaRequest(GET_SKU_ENDPOINT_V1, true, true, null, map)
                return lambdaProvApiService.getSku("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * Reads the user with this federated identity from UserDao and inserts any fetched User
     * through saveCallResult.
     */
    fun getUser(federatedIdentity: String, accessToken: String): LiveData<Resource<User>> {
        return object : RestNetworkBoundResource<User, User>(appExecutors) {
            override fun saveCallResult(item: User) {
                userDao.insert(item)
            }

            /**
             * A stored user, however old, suppresses the fetch; only null, meaning no row was
             * found, asks for a new one.
             */
            override fun shouldFetch(data: User?): Boolean = data == null
            override fun loadFromDb(): LiveData<User> = userDao.findById(federatedIdentity)

            override fun createCall(): LiveData<RestApiResponse<User>> {
                // No parameters are sent, so the service identifies the user only through the
                // bearer token; federatedIdentity is used just for the local lookup.
                val request = LambdaRequest(GET_USER_ENDPOINT_V1, true, true, null, null)
                return lambdaUserApiService.get("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * Calls the registration service directly in a coroutine instead of through a bound resource,
     * so nothing is cached and the caller gets a single Result.
     */
    suspend fun getUserInformation(accessToken: String): Result<UserPersonalInformationResponse> {
        return try {
            val response = registrationApiService.getUsersPersonalInformation("Bearer $accessToken")
            // Success needs both a successful status and a non-null body; a successful reply with
            // no body falls through to the error branch.
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!)
            } else {
                // The error body, if present, is read fully as text and becomes the exception
                // message; with no error body the message is null.
                val error = response.errorBody()?.charStream()?.readText()
                Result.Error(Exception(error))
            }
        } catch (e: Exception) {
            // Any Exception thrown by the call or while reading the body is returned as
            // Result.Error rather than thrown to the caller.
            Result.Error(e)
        }
    }

    /**
     * Sends the duplicate-preset request and exposes the raw JsonObject reply; nothing is read
     * from or written to a database.
     */
    fun duplicate(
        nickname: String,
        clientId: String,
        accessToken: String
    ): LiveData<Resource<JsonObject>> {
        return object : RestNetworkBoundResource<JsonObject, JsonObject>(appExecutors) {
            override fun saveCallResult(item: JsonObject) {
                // No implementation required
            }

            /**
             * Returns true whatever is cached, and loadFromDb supplies AbsentLiveData, so the data
             * can only come from the network call.
             */
            override fun shouldFetch(data: JsonObject?): Boolean = true
            override fun loadFromDb(): LiveData<JsonObject> = AbsentLiveData.create()

            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                // locale is the device default Locale's toString, for example "en_US" for US
                // English; nickname and clientId are passed on unchanged.
                val map = mapOf<String, Any>(
                    "platform" to "android",
                    "nickname" to nickname,
                    "clientId" to clientId,
                    "locale" to Locale.getDefault().toString()
                )
                val request = LambdaRequest(DUPLICATE_PRESET_ENDPOINT_V1, true, true, null, map)
                return lambdaProvApiService.duplicate("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * Uses the same endpoint and body as duplicate, but through RestNetworkOnlyBoundResource, so
     * it exposes a String instead of a JsonObject.
     */
    fun checkDuplicate(
        nickname: String,
        clientId: String,
        accessToken: String
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val map = mapOf<String, Any>(
                    "platform" to "android",
                    "nickname" to nickname,
                    "clientId" to clientId,
                    "locale" to Locale.getDefault().toString()
                )
                val request = LambdaRequest(DUPLICATE_PRESET_ENDPOINT_V1, true, true, null, map)
                return lambdaProvApiService.duplicate("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * Loads this user's devices from DeviceDao, asks the service only when that list is missing or
     * empty, and stores fetched devices with insertAll.
     */
    fun getDevices(federatedIdentity: String, accessToken: String): LiveData<Resource<List<Device>>> {
        return object : RestNetworkBoundResource<List<Device>, List<Device>>(appExecutors) {
            override fun saveCallResult(item: List<Device>) {
                deviceDao.insertAll(item)
            }

            /**
             * Null or [] gives true, while a list with one device gives false, so any non-empty
             * cached list suppresses the fetch.
             */
            override fun shouldFetch(data: List<Device>?): Boolean = data.isNullOrEmpty()

            override fun loadFromDb(): LiveData<List<Device>> = deviceDao.getDevicesByUser(federatedIdentity)

            override fun createCall(): LiveData<RestApiResponse<List<Device>>> {
                val request = LambdaRequest(LIST_DEVICE_ENDPOINT_V1, true, true, null, null)
                return lambdaProvApiService.getDevices("Bearer $accessToken", request)
            }
        }.asLiveData()
    }
}
