/*
 * Installation calls over the 'invoker' POST: one fetches instructions for a SKU as a JsonArray,
 * and one submits feedback. Both send the caller's Authorization header and deliver results as
 * LiveData of RestApiResponse.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaInstallationApiService {

    @POST("invoker")
    fun getInstructionsBySku(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonArray>>

    /**
     * The payload map is typed Any?, so its entries may hold null values, unlike the Any map in
     * getInstructionsBySku.
     */
    @POST("invoker")
    fun createFeedback(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>>
    ): LiveData<RestApiResponse<JsonObject>>
}
