/*
 * Reads and changes a user's NAB alert settings for one device. Each method builds a
 * RestNetworkOnlyBoundResource whose only override is createCall. That call packs the arguments
 * into hash maps and wraps them in a LambdaRequest for a fixed endpoint constant. It then sends
 * the request through lambdaNabApiService with the access token as a Bearer header. Callers get
 * LiveData of Resource<String> built over a JsonObject response, and the two methods share no
 * state beyond the injected executors and service.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1
import javax.inject.Inject

class NabSettingsRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        internal val lambdaNabApiService: LambdaNabApiService
) {
    fun getUserAlertSettingsByDevice(
            duid: String,
            id: String,
            accessToken: String
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                // The device id and the fixed type "nab" are nested under "pathParameters", while
                // the caller's identity sits at the top level as "cognitoIdentityId". The outer
                // map is typed Any so that a string and a map can sit side by side.
                val props = hashMapOf(
                        "duid" to duid,
                        "deviceType" to "nab"
                )
                val params = hashMapOf<String, Any>(
                        "cognitoIdentityId" to id,
                        "pathParameters" to props
                )
                val request = LambdaRequest(GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1, true, true, null, params)
                return lambdaNabApiService.getUserAlertSettingsByDevice("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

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

                // A null userId or contactId falls back to id. For example, userId = null,
                // contactId = null and id = "X" send "X" as both userId and contactId.
                val userIdentity = userId ?: id
                val contactIdentity = contactId ?: id
                // Channel flags are passed through unchanged, so an explicit null from the caller
                // reaches the body as null. isPhone is sent under the key "voice".
                val body = hashMapOf(
                        "userId" to userIdentity,
                        "contactId" to contactIdentity,
                        "duid" to duid,
                        "location" to location,
                        "model" to "NAB",
                        "alertIds" to alertIds,
                        "voice" to isPhone,
                        "text" to isText,
                        "push" to isPush,
                        "email" to isEmail,
                        "smartAssistant" to isSmartAssistant
                )
                // The whole settings map is nested under a single "body" key, whereas the read
                // call puts its values under "pathParameters".
                val params = hashMapOf<String, Any>(
                        "body" to body
                )
                val request = LambdaRequest(UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1, true, true, null, params)
                return lambdaNabApiService.updateUserAlertSettings("Bearer $accessToken", request)
            }
        }.asLiveData()
    }
}
