/*
 * Builds LiveData resources that send device requests to a remote service, each wrapped in a
 * LambdaRequest that names an endpoint constant and carries a parameter map or body, with the
 * access token sent as a bearer header. Methods that touch the local device table extend
 * RestNetworkBoundResource and supply four hooks: a DeviceDao read, a fetch decision, the network
 * call, and a save of the reply into DeviceDao. The shadow methods extend
 * RestNetworkOnlyBoundResource and supply only the call. Every method returns a new anonymous
 * resource and calls asLiveData on it.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.AbsentLiveData
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.utils.DELETE_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_SHADOW_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_SHADOW_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_DEFAULT_ENDPOINT_V1
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds no mutable state of its own. The three injected collaborators are shared by every resource
 * object the methods create, and no request data is shared between calls.
 */
class DeviceOverviewRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val lambdaDeviceOverviewService: LambdaDeviceOverviewService,
    private val deviceDao: DeviceDao
) {

    /**
     * @param clientId        Id of the device.
     * @param refresh         Flag if live data should be refreshed or not
     * @param accessToken     Token sent as bearer authorization
     *
     * @return LiveData<Resource<Device>> will query the DB first, analyze the required data gaps to fetch the missing pieces from the API
     */
    fun getDevice(clientId: String, refresh: Boolean, accessToken: String): LiveData<Resource<Device>> {

        // The local and remote types are both Device, so the fetched object is handed straight to
        // insertAll without any mapping.
        return object : RestNetworkBoundResource<Device, Device>(appExecutors) {
            override fun saveCallResult(item: Device) {
                Timber.e("saveCallResult $item")
                deviceDao.insertAll(item)
            }

            override fun shouldFetch(data: Device?): Boolean {
                Timber.e("shouldFetch ${data == null || refresh}")
                // A network fetch is wanted when no cached row exists or the caller forces it. For
                // example, a cached device with refresh=false is served from the DB only, while
                // refresh=true fetches even when a row exists.
                return (data == null || refresh)
            }

            override fun loadFromDb(): LiveData<Device> {
                Timber.e("loadFromDb $clientId")
                // The DB read is keyed by the same clientId that createCall sends, so the saved
                // row matches what this LiveData observes.
                return deviceDao.findById(clientId)
            }

            override fun createCall(): LiveData<RestApiResponse<Device>> {
                Timber.e("createCall $clientId")
                val queryParams = hashMapOf<String, Any>("clientId" to clientId)
                val dataPayloadRequest = LambdaRequest(GET_DEVICE_ENDPOINT_V1, true, true, null, queryParams)
                // The header value is built by prefixing the raw token with "Bearer " and its
                // trailing space, so callers must pass the token without that prefix.
                return lambdaDeviceOverviewService.getDevice("Bearer " + accessToken, dataPayloadRequest)
            }
        }.asLiveData()
    }

    fun updateDevice(clientId: String, nickname: String, accessToken: String): LiveData<Resource<String>> {

        // There is no local String source, and the JsonObject reply is only logged, never stored.
        return object : RestNetworkBoundResource<String, JsonObject>(appExecutors) {

            override fun saveCallResult(item: JsonObject) {
                Timber.e("saveCallResult $item")
                // The nickname is written from the caller's arguments, not from the reply, and
                // only once a reply reaches saveCallResult.
                deviceDao.updateDeviceName(clientId, nickname)
            }

            /**
             * This is always true because loadFromDb offers no cached value to judge.
             */
            override fun shouldFetch(data: String?): Boolean = true

            override fun loadFromDb(): LiveData<String> {
                return AbsentLiveData.create()
            }

            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                // Locale.toString yields forms such as "en_US", which are sent alongside the new
                // nickname.
                val params = hashMapOf<String, Any>("clientId" to clientId, "nickname" to nickname, "locale" to Locale.getDefault().toString())

                val dataPayloadRequest = LambdaRequest(UPDATE_DEVICE_ENDPOINT_V1, true, true, null, params)

                return lambdaDeviceOverviewService.updateDevice("Bearer " + accessToken, dataPayloadRequest)
            }
        }.asLiveData()
    }

    fun updateDefaultDevice(clientId: String, deviceType: String, accessToken: String): LiveData<Resource<String>> {

        return object : RestNetworkBoundResource<String, JsonObject>(appExecutors) {

            override fun saveCallResult(item: JsonObject) {
                Timber.e("saveCallResult $item")
                // The match is exact and case-sensitive. Only "VAK" changes local defaults; any
                // other deviceType still sends the request but leaves DeviceDao untouched.
                when (deviceType) {
                    "VAK" -> {
                        // The clear call runs before the set call, so the chosen clientId is
                        // marked after any earlier default has been cleared.
                        deviceDao.updateClearDefaultVakDevice()
                        deviceDao.updateDefaultVakDeviceById(clientId)
                    }
                }
            }

            override fun shouldFetch(data: String?): Boolean = true

            override fun loadFromDb(): LiveData<String> {
                return AbsentLiveData.create()
            }

            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                // The server receives the device type under the key "model", not "deviceType".
                val params = hashMapOf<String, Any>("clientId" to clientId, "model" to deviceType)

                val dataPayloadRequest = LambdaRequest(UPDATE_USER_DEFAULT_ENDPOINT_V1, true, true, null, params)

                return lambdaDeviceOverviewService.updateDefaultDevice("Bearer " + accessToken, dataPayloadRequest)
            }
        }.asLiveData()
    }

    fun deleteDevice(clientId: String, accessToken: String): LiveData<Resource<Device>> {

        // loadFromDb returns the device row itself, so observers can still see the device until
        // the delete has been saved.
        return object : RestNetworkBoundResource<Device, JsonObject>(appExecutors) {

            override fun saveCallResult(item: JsonObject) {
                // The reply body is ignored, and the local row is removed only after a reply
                // reaches saveCallResult.
                deviceDao.delete(clientId)
            }

            override fun shouldFetch(data: Device?): Boolean = true

            override fun loadFromDb(): LiveData<Device> {
                return deviceDao.findById(clientId)
            }

            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                // Without an explicit type, this map is inferred as HashMap<String, String>,
                // unlike the <String, Any> maps in the other methods.
                val queryParams = hashMapOf("clientId" to clientId)
                val dataPayloadRequest = LambdaRequest(DELETE_DEVICE_ENDPOINT_V1, true, true, null, queryParams)

                return lambdaDeviceOverviewService.deleteDevice("Bearer " + accessToken, dataPayloadRequest)
            }
        }.asLiveData()
    }

    /**
     * Fetch shadow for Vak device
     */
    fun getVakShadow(clientId: String, accessToken: String): LiveData<Resource<String>> {
        Timber.e("getShadow($clientId)")

        // There is no DB hook here: the resource only performs the call, which parses the reply as
        // VakShadowResponse while exposing Resource<String>.
        return object : RestNetworkOnlyBoundResource<String, VakShadowResponse>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<VakShadowResponse>> {

                val queryParams = hashMapOf<String, Any>("clientId" to clientId)

                val dataPayloadRequest = LambdaRequest(GET_SHADOW_ENDPOINT_V1, true, true, null, queryParams)

                return lambdaDeviceOverviewService.getVakShadow("Bearer " + accessToken, dataPayloadRequest)
            }

        }.asLiveData()
    }

    /**
     * Fetch shadow for devices
     */
    fun getShadow(clientId: String, accessToken: String): LiveData<Resource<String>> {
        Timber.e("getShadow($clientId)")

        // This uses the same endpoint and clientId parameter as getVakShadow. Only the service
        // method differs, and the reply is parsed as a generic JsonObject.
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                val queryParams = hashMapOf<String, Any>("clientId" to clientId)

                val dataPayloadRequest = LambdaRequest(GET_SHADOW_ENDPOINT_V1, true, true, null, queryParams)

                return lambdaDeviceOverviewService.getShadow("Bearer " + accessToken, dataPayloadRequest)
            }

        }.asLiveData()
    }


    /**
     * Post device current status
     */
    fun updateShadow(shadowRequest: ShadowRequest, accessToken: String): LiveData<Resource<String>> {
        // The reply type is Void, so no response body is read.
        return object : RestNetworkOnlyBoundResource<String, Void>(appExecutors) {

            override fun createCall(): LiveData<RestApiResponse<Void>> {
                // The ShadowRequest object goes in the last LambdaRequest slot, where the other
                // methods pass a parameter map.
                val dataPayloadRequest = LambdaRequest(UPDATE_SHADOW_ENDPOINT_V1, true, true, null, shadowRequest)
                return lambdaDeviceOverviewService.updateShadow("Bearer " + accessToken, dataPayloadRequest)
            }
        }.asLiveData()
    }
}
