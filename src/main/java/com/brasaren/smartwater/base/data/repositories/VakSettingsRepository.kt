/*
 * Reads and updates a user's alert settings for one VAK device through the notification API. Each
 * method returns a LiveData of Resource from a network-only resource. Its createCall builds a map,
 * wraps it in a LambdaRequest for that method's endpoint and sends it with the access token as a
 * Bearer header.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.api.VakApiServiceNotification
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1
import javax.inject.Inject

class VakSettingsRepository @Inject constructor(private val appExecutors: AppExecutors,
                                                val vakApiServiceNotification: VakApiServiceNotification) {

    /**
     * id is sent as cognitoIdentityId. duid and a fixed lowercase "vak" device type go under
     * pathParameters, while the update call sends the model as uppercase "VAK".
     */
    fun getUserAlertSettingsByDevice(
            duid: String,
            id: String,
            accessToken: String
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val body = hashMapOf<String, Any>(
                        "cognitoIdentityId" to id,
                        "pathParameters" to hashMapOf("duid" to duid, "deviceType" to "vak")
                )
                val request = LambdaRequest(GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1,
                        true, true, null, body)
                return vakApiServiceNotification.getUserAlertSettingsByDevice("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * The channel flags default to false but also accept null, and a null flag goes into the body
     * as it is rather than being replaced by false.
     */
    fun updateUserAlertSettings(
            duid: String,
            alertIds: List<String?>,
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
                // All fields sit under a "body" key, unlike the read call's top-level fields. A
                // missing userId or contactId falls back to id, so userId null, contactId "c1" and
                // id "abc" give userId "abc" and contactId "c1". isPhone is sent as "voice", and
                // alertIds goes through unfiltered, null entries included.
                val body = hashMapOf<String, Any>(
                        "body" to hashMapOf(
                                "userId" to (userId ?: id),
                                "contactId" to (contactId ?: id),
                                "duid" to duid,
                                "location" to location,
                                "model" to "VAK",
                                "alertIds" to alertIds,
                                "voice" to isPhone,
                                "text" to isText,
                                "push" to isPush,
                                "email" to isEmail,
                                "smartAssistant" to isSmartAssistant
                        )
                )
                val request = LambdaRequest(UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1,
                        true, true, null, body)
                return vakApiServiceNotification.updateUserAlertSettings("Bearer $accessToken", request)
            }
        }.asLiveData()
    }
}
