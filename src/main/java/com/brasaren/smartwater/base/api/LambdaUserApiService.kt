/*
 * Declares account calls that post a LambdaRequest with an optional Authorization header to one
 * shared path. Six of them return LiveData wrapping RestApiResponse, while updateContactInfo is a
 * suspend call that returns a raw Retrofit Response. Retrofit leaves out a header whose value is
 * null but throws on a null body argument, so a request object is still needed even where the body
 * type is nullable.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.account.UserMarketingSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaUserApiService {
    @POST("invoker")
    fun get(
        @Header("Authorization") tokenType: String?,
        @Body lambdaRequest: LambdaRequest<Nothing?>?
    ): LiveData<RestApiResponse<User>>

    @POST("invoker")
    fun update(
        @Header("Authorization") tokenType: String?,
        @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>?>?
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun delete(
        @Header("Authorization") tokenType:
        String?,
        @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>?>?
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun deleteToken(
        @Header("Authorization")
        tokenType: String?, @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>?>?
    ):
            LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getUserSettings(
        @Header("Authorization")
        tokenType: String?, @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>?>?
    ):
            LiveData<RestApiResponse<UserMarketingSettings>>

    /**
     * The reply body is converted to a plain String, not to a JSON model.
     */
    @POST("invoker")
    fun putUserSettings(
        @Header("Authorization")
        tokenType: String?,
        @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>?>?
    ): LiveData<RestApiResponse<String>>

    /**
     * Response<Void> carries no body, so callers can check only the status code and the headers.
     */
    @POST("invoker")
    suspend fun updateContactInfo(
        @Header("Authorization") tokenType:
        String?,
        @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>?>
    ):
            Response<Void>
}
