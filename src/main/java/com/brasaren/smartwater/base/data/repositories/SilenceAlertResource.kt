/*
 * Silences one alert event for a device through a network-only bound resource. createCall wraps
 * the device id and alert event id as path parameters in a lambda request to the silence-alert
 * endpoint. It sends the request with the access token as a bearer authorization value.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.SILENCE_ALERT_ENDPOINT_V1

class SilenceAlertResource(private val duid: String, private val alertEventId: String, private val repository: AlertRepository, private val accessToken: String, executors: AppExecutors) : RestNetworkOnlyBoundResource<String, JsonObject>(executors) {
    override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
        // Both ids are nested under pathParameters exactly as given, with no check for blank
        // values.
        val payloadParams: HashMap<String, Any> = hashMapOf("pathParameters" to hashMapOf("duid" to duid,
            "alertEventId" to alertEventId
        ))
        val request = LambdaRequest(SILENCE_ALERT_ENDPOINT_V1, true, true, null, payloadParams)
        return repository.lambdaAlertApiService.silenceAlert("Bearer $accessToken", request)
    }
}
