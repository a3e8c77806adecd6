/*
 * Posts a SessionRequest inside a LambdaRequest and returns the reply as a raw JsonObject; when
 * the token is null, Retrofit sends no Authorization header.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.SessionRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaSessionApiService {
    @POST("invoker")
    fun get(
        @Header("Authorization") tokenType: String?,
        @Body lambdaRequest: LambdaRequest<SessionRequest>
    ): LiveData<RestApiResponse<JsonObject>>
}
