/*
 * Offers two independent calls for a device's pump: one reads usage data and one resets its
 * capacity. Each builds a Lambda request inside a network-bound resource and returns LiveData of a
 * string Resource. Both send the caller's identity id and a Bearer access token. The class holds
 * no state beyond the injected executors and service, so the calls can run in any order.
 */
package com.brasaren.smartwater.nab.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.GET_USAGE_TOP_10_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.PUT_USAGE_RESET_DEVICE_CAPACITY_ENDPOINT_V1
import javax.inject.Inject

class PumpCapacityRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val lambdaNabApiService: LambdaNabApiService,
) {
    fun get(
        clientId: String, id: String, accessToken: String
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                // The map takes non-null values, so all three arguments must be present. The
                // device id comes in as clientId but is sent under the key duid, as in
                // resetPumpCapacity.
                val input = hashMapOf<String, Any>()
                input["duid"] = clientId
                input["type"] = "session"
                input["cognitoIdentityId"] = id
                val request = LambdaRequest(
                    GET_USAGE_TOP_10_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    input
                )
                // The request names the top-10 usage endpoint constant and is sent through
                // getPumpStormUsage.
                return lambdaNabApiService.getPumpStormUsage("Bearer ${accessToken}", request)
            }

        }.asLiveData()
    }

    fun resetPumpCapacity(
        duid: String, id: String, accessToken: String
    ): LiveData<Resource<String>> {
        // Void is the raw response type, so this call reads no response body into a model.
        return object : RestNetworkOnlyBoundResource<String, Void>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<Void>> {
                // Unlike get, no type entry is sent, only the identity id and duid.
                val input = hashMapOf<String, Any>()
                input["cognitoIdentityId"] = id
                input["duid"] = duid
                val request = LambdaRequest(
                    PUT_USAGE_RESET_DEVICE_CAPACITY_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    input
                )
                return lambdaNabApiService.resetPumpCapacity("Bearer ${accessToken}", request)
            }
        }.asLiveData()
    }
}
