/*
 * Sends device requests for a NAB device to a Lambda-backed API. Each method wraps one call in a
 * bound-resource object and returns its LiveData. Each request is a LambdaRequest built from an
 * endpoint constant and an input map, and the access token goes in as a Bearer header. Only
 * deleteDevice touches the local DeviceDao: it reads the cached device and removes it once the
 * remote call returns a result.
 */
package com.brasaren.smartwater.nab.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.DELETE_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_NAB_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_NAB_DEVICE_ATTRIBUTE_ENDPOINT_V1
import javax.inject.Inject
import timber.log.Timber

class NabDeviceRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    val lambdaNabApiService: LambdaNabApiService,
    private val deviceDao: DeviceDao,
) {

    /**
     * Network-only fetch of one device's data, addressed by duid in pathParameters and tied to the
     * caller's Cognito identity id.
     */
    fun get(duid: String, id: String, accessToken: String): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                val input: HashMap<String, Any?> = hashMapOf(
                    "cognitoIdentityId" to id,
                    "pathParameters" to hashMapOf(
                        "duid" to duid
                    )
                )
                val request = LambdaRequest(GET_NAB_DEVICE_ENDPOINT_V1, true, true, null, input)
                return lambdaNabApiService.get("Bearer $accessToken", request)
            }

        }.asLiveData()
    }

    /**
     * Sets one named attribute on the device. The duid and attribute go in pathParameters, and the
     * new value is wrapped under body.data, so any value that Gson can serialize may be passed.
     */
    fun update(
        duid: String,
        attribute: String,
        data: Any,
        id: String,
        accessToken: String
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                val input: HashMap<String, Any?> = hashMapOf(
                    "cognitoIdentityId" to id,
                    "pathParameters" to hashMapOf(
                        "duid" to duid,
                        "attribute" to attribute
                    ),
                    "body" to hashMapOf(
                        "data" to data
                    )
                )
                val request =
                    LambdaRequest(UPDATE_NAB_DEVICE_ATTRIBUTE_ENDPOINT_V1, true, true, null, input)
                Timber.d("UpdateRequest: $input")
                return lambdaNabApiService.updateAttribute("Bearer $accessToken", request)
            }

        }.asLiveData()
    }

    fun deleteDevice(clientId: String, accessToken: String): LiveData<Resource<Device>> {
        return object : RestNetworkBoundResource<Device, JsonObject>(appExecutors) {
            /**
             * Returns true for any cached value, null included, so every delete goes to the
             * network.
             */
            override fun shouldFetch(data: Device?): Boolean {
                return true
            }

            /**
             * Supplies the locally stored device for this clientId as the observed data source.
             */
            override fun loadFromDb(): LiveData<Device> {
                return deviceDao.findById(clientId)
            }

            /**
             * The response body is ignored. Only a returned result triggers removal of the local
             * row, so the cache is left alone unless the call gets that far.
             */
            override fun saveCallResult(item: JsonObject) {
                deviceDao.delete(clientId)
            }

            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                // Unlike the other requests, the input is a flat map with just clientId: no
                // identity id and no pathParameters.
                val input = mapOf(
                    "clientId" to clientId,
                )
                val request = LambdaRequest(DELETE_DEVICE_ENDPOINT_V1, true, true, null, input)
                return lambdaNabApiService.deleteDevice("Bearer $accessToken", request)
            }

        }.asLiveData()
    }
}
