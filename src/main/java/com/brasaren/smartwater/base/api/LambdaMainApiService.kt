/*
 * User-level calls over the 'invoker' POST: list rooms, fetch the user, and add a token. Each
 * passes the caller's Authorization header and a LambdaRequest, and exposes the RestApiResponse
 * through LiveData.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.Room
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaMainApiService {

    /**
     * getRooms and getUser send no payload, while addToken below limits its payload to
     * String values.
     */
    @POST("invoker")
    fun getRooms(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<Nothing?>
    ): LiveData<RestApiResponse<List<Room>>>

    @POST("invoker")
    fun getUser(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<Nothing?>
    ): LiveData<RestApiResponse<User>>

    /**
     * The reply is an untyped JsonObject, whereas the two fetches above parse into the Room and
     * User models.
     */
    @POST("invoker")
    fun addToken(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, String>>
    ): LiveData<RestApiResponse<JsonObject>>
}
