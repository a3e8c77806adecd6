/*
 * Wraps one-shot calls for device firmware, device shadow commands, device attributes and user
 * settings. Each returns LiveData<Resource<String>> from a RestNetworkOnlyBoundResource that
 * overrides only createCall, so no result is kept in a local database. Every call builds a
 * LambdaRequest from an endpoint constant and either a body map or a ShadowRequest, and sends
 * accessToken as a "Bearer" header. Calls that receive JSON type the response as JsonObject, while
 * the two shadow commands type it as Void, so they have no body to read.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaNabLyhApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.utils.GET_LATEST_FIRMWARE_V1
import com.brasaren.smartwater.base.utils.GET_USER_SETTINGS_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_DEVICE_FIRMWARE_V1
import com.brasaren.smartwater.base.utils.UPDATE_NAB_DEVICE_ATTRIBUTE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_SHADOW_ENDPOINT_V1
import javax.inject.Inject
import timber.log.Timber

class NabLyhRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val lambdaNabLyhApiService: LambdaNabLyhApiService
) {

    /**
     * The device is named only by duid in the body: duid "abc" gives the body {"duid": "abc"}.
     */
    fun getLatestFirmware(duid: String, accessToken: String): LiveData<Resource<String>> {
        return object :
            RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val request = LambdaRequest<HashMap<String, Any>>(GET_LATEST_FIRMWARE_V1, true, true, null, hashMapOf("duid" to duid))
                return lambdaNabLyhApiService.getLatestFirmware(tokenType = "Bearer $accessToken",request)
            }
        }.asLiveData()
    }

    /**
     * Targets one device: duid is wrapped in a one-element "devices" list, "deviceType" is fixed
     * to "NAB" and "upgrade" is always true, so this method only ever requests an upgrade to
     * firmwareVersion.
     */
    fun updateDeviceFirmware(duid: String, firmwareVersion: String, accessToken: String): LiveData<Resource<String>> {
        return object :
            RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val request = LambdaRequest(UPDATE_DEVICE_FIRMWARE_V1, true, true, null, hashMapOf(
                        "deviceType" to "NAB",
                        "devices" to listOf(duid),
                        "upgrade" to true,
                        "upgradeVersion" to firmwareVersion
                    ))
                return lambdaNabLyhApiService.updateDeviceFirmware(tokenType = "Bearer $accessToken",request)
            }
        }.asLiveData()
    }

    /**
     * Both shadow commands share UPDATE_SHADOW_ENDPOINT_V1 and differ only in the crockCommand
     * value; clientId selects the shadow through ShadowRequest.
     */
    fun turnSensorsOn(clientId: String, accessToken: String): LiveData<Resource<String>> {
        return object :
            RestNetworkOnlyBoundResource<String, Void>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<Void>> {
                val request = LambdaRequest(UPDATE_SHADOW_ENDPOINT_V1, true, true, null, ShadowRequest(clientId = clientId, payload = mapOf("crockCommand" to "sens_on")))
                return lambdaNabLyhApiService.updateShadow(tokenType = "Bearer $accessToken",request)
            }
        }.asLiveData()
    }

    /**
     * Same request as turnSensorsOn with crockCommand "updates_off" instead of "sens_on".
     */
    fun turnUpdatesOff(clientId: String, accessToken: String): LiveData<Resource<String>> {
        return object :
            RestNetworkOnlyBoundResource<String, Void>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<Void>> {
                val request = LambdaRequest(UPDATE_SHADOW_ENDPOINT_V1, true, true, null, ShadowRequest(clientId = clientId, payload = mapOf("crockCommand" to "updates_off")))
                return lambdaNabLyhApiService.updateShadow(tokenType = "Bearer $accessToken",request)
            }
        }.asLiveData()
    }

    /**
     * The body nests its fields: id goes to "cognitoIdentityId", duid and attribute form
     * "pathParameters", and data is wrapped as {"data": data} under "body". For example, duid
     * "d1", attribute "name" and data "Kitchen" send pathParameters {duid: d1, attribute: name}
     * and body {data: Kitchen}. data is typed Any, so a map or list is placed there as given.
     */
    fun update(duid: String, attribute: String, data: Any, id: String, accessToken: String): LiveData<Resource<String>> {
        return object :
            RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val request = LambdaRequest<HashMap<String, Any>>(UPDATE_NAB_DEVICE_ATTRIBUTE_ENDPOINT_V1, true, true, null, hashMapOf(
                        "cognitoIdentityId" to id,
                        "pathParameters" to hashMapOf("duid" to duid, "attribute" to attribute),
                        "body" to hashMapOf("data" to data)
                    ))

                // Writes the request body to the debug log before the call is made.
                Timber.d("UpdateRequest: ${request.body}")

                return lambdaNabLyhApiService.updateAttribute(tokenType = "Bearer $accessToken",request)
            }
        }.asLiveData()
    }

    /**
     * The setting name is fixed to "contactDetail" in pathParameters, so this reads only that one
     * setting for identity id.
     */
    fun getUserSettings(id: String, accessToken: String): LiveData<Resource<String>> {
        return object :
            RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val request = LambdaRequest<HashMap<String, Any>>(GET_USER_SETTINGS_ENDPOINT_V1, true, true, null, hashMapOf(
                        "cognitoIdentityId" to id,
                        "pathParameters" to hashMapOf("setting" to "contactDetail")
                    ))
                return lambdaNabLyhApiService.getUserSettings(tokenType = "Bearer $accessToken",request)
            }
        }.asLiveData()
    }





}
