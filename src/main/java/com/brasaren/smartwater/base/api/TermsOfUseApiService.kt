/*
 * Declares the Retrofit calls for terms of use: fetching the current terms with arbitrary query
 * parameters, recording a user's agreement, and reading a user's agreement status. All three are
 * suspend functions that return the raw Response, so callers check the HTTP status themselves.
 */
package com.brasaren.smartwater.base.api

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.TermsOfUse
import com.brasaren.smartwater.base.data.model.TermsOfUseRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TermsOfUseApiService {

    @GET("user/tos/current")
    suspend fun getTermsOfUse(
        @QueryMap queries: Map<String, String>
    ): Response<TermsOfUse>

    /**
     * encoded = true places userId into the path as given, without escaping, so it must already be
     * safe to use in a path.
     */
    @POST("user/{userId}/tos")
    suspend fun agreedTermsAndConditions(
        @Path(value = "userId", encoded = true) userId: String,
        @Body tosAgreedRequest: TermsOfUseRequest
    ): Response<Void>

    @GET(value = "user/{userId}/tos")
    suspend fun getTosStatus(
        @Path(value = "userId", encoded = true) userId: String,
        @Header(value = "Authorization") accessToken: String
    ): Response<List<JsonObject>>
}
