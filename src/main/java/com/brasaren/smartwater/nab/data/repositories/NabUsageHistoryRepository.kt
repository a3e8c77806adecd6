/*
 * Fetches one page of a device's usage history as a Lambda-style request run through a
 * network-bound resource. The result comes back as LiveData of a string Resource.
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
import com.brasaren.smartwater.base.utils.GET_MY_USAGE_DEVICE_HISTORY
import com.brasaren.smartwater.nab.data.Pagination
import javax.inject.Inject

class NabUsageHistoryRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val lambdaNabApiService: LambdaNabApiService,
) {
    fun getRecent(
        duid: String, limit: Int? = 10, nextId: Pagination?, id: String, accessToken: String
    ): LiveData<Resource<String>> {
        // The service answers with a JsonObject while callers get a String. The request is only
        // built when the base class calls createCall.
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                // The values are typed Any? because limit and nextId may be null. Both keys are
                // still put in the map when they are null.
                val input = hashMapOf<String, Any?>()
                input["cognitoIdentityId"] = id
                input["duid"] = duid
                input["type"] = "session"
                input["limit"] = limit
                input["nextId"] = nextId
                val request = LambdaRequest(
                    GET_MY_USAGE_DEVICE_HISTORY,
                    true,
                    true,
                    null,
                    input
                )
                // The token is sent with a Bearer prefix, so token abc becomes the header value
                // Bearer abc.
                return lambdaNabApiService.getMyUsageDeviceHistory("Bearer ${accessToken}", request)
            }

        }.asLiveData()
    }
}
