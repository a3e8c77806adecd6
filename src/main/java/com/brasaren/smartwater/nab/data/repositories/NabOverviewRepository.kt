/*
 * Fetches overview data for a NAB device from a Lambda-backed API. All three methods build a
 * LambdaRequest from an endpoint constant and an input map, send it with a Bearer token, and
 * expose the result as LiveData of a String resource. None of them reads or writes local storage.
 * The methods differ only in the endpoint and the shape of the input map.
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
import com.brasaren.smartwater.base.utils.GET_DEVICE_BACKUP_PUMP_TEST_STATUS_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_DEVICE_ENVIRONMENT_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USAGE_LAST_USAGE_ENDPOINT_V1
import javax.inject.Inject

class NabOverviewRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    val lambdaNabApiService: LambdaNabApiService,
) {

    fun getEnvironmentData(
        duid: String,
        id: String,
        accessToken: String,
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                // The device type is fixed to "nab" in pathParameters, so this repository never
                // requests environment data for another device type.
                val input: HashMap<String, Any?> = hashMapOf(
                    "cognitoIdentityId" to id,
                    "pathParameters" to hashMapOf(
                        "duid" to duid,
                        "deviceType" to "nab"
                    )
                )
                val request = LambdaRequest(GET_DEVICE_ENVIRONMENT_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    input)
                return lambdaNabApiService.getEnvironmentData("Bearer $accessToken", request)
            }

        }.asLiveData()
    }

    fun getPumpLastUsageData(
        duid: String,
        id: String,
        accessToken: String,
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                // Here duid sits at the top level of the input next to the identity id, not inside
                // pathParameters as in the other two requests.
                val input: HashMap<String, Any?> = hashMapOf(
                    "cognitoIdentityId" to id,
                    "duid" to duid,
                )
                val request = LambdaRequest(GET_USAGE_LAST_USAGE_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    input)
                return lambdaNabApiService.getPumpLastUsageData("Bearer $accessToken", request)
            }

        }.asLiveData()
    }

    /**
     * Takes no identity id. Only the duid is sent, in pathParameters, along with the Bearer token.
     */
    fun getBackupPumpTestStatus(duid: String, accessToken: String): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {

                val input: HashMap<String, Any?> = hashMapOf(
                    "pathParameters" to hashMapOf(
                        "duid" to duid,
                    )
                )
                val request = LambdaRequest(GET_DEVICE_BACKUP_PUMP_TEST_STATUS_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    input)
                return lambdaNabApiService.getBackupPumpTestStatus("Bearer $accessToken", request)
            }

        }.asLiveData()
    }
}
