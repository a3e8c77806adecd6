/*
 * Fetches a session from the Lambda session service with no local caching, passing the caller's
 * SessionRequest unchanged as the LambdaRequest payload.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaSessionApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.SessionRequest
import com.brasaren.smartwater.base.utils.GET_SESSION_ENDPOINT_V1
import javax.inject.Inject

class SessionRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val lambdaSessionApiService: LambdaSessionApiService
) {

    fun get(
        sessionRequest: SessionRequest,
        accessToken: String
    ): LiveData<Resource<String>> {
        // The reply arrives as a JsonObject but the LiveData carries a String; this override does
        // not convert between them.
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val request = LambdaRequest(GET_SESSION_ENDPOINT_V1, true, true, null, sessionRequest)
                // The token is sent with a "Bearer " prefix, so "abc" becomes "Bearer abc".
                return lambdaSessionApiService.get("Bearer $accessToken", request)
            }
        }.asLiveData()
    }
}
