/*
 * Declares the Retrofit calls for presets. Every one posts a LambdaRequest with the caller's
 * Authorization header to the same relative path, so only the body can tell the server which
 * operation to run. Results come back as LiveData wrapping RestApiResponse, so the Retrofit
 * instance must carry a call adapter that produces that type.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.PresetResponse
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

//Presets
interface LambdaPresetApiService {
    /**
     * listNew and list share the path, the header and the types, so only the LambdaRequest payload
     * the caller builds can make them behave differently.
     */
    @POST("invoker")
    fun listNew(
        @Header("Authorization") tokenType: String, @Body lambdaRequest:
        LambdaRequest<Any?>
    ): LiveData<RestApiResponse<List<Preset>>>

    @POST("invoker")
    fun list(
        @Header("Authorization") tokenType: String, @Body lambdaRequest:
        LambdaRequest<Any?>
    ): LiveData<RestApiResponse<List<Preset>>>

    @POST("invoker")
    fun create(
        @Header("Authorization") tokenType: String, @Body lambdaRequest:
        LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<Preset>>

    @POST("invoker")
    fun get(
        @Header("Authorization") tokenType: String, @Body lambdaRequest:
        LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<Preset>>

    @POST("invoker")
    fun update(
        @Header("Authorization") tokenType: String, @Body lambdaRequest:
        LambdaRequest<HashMap<String, Any?>>
    ): LiveData<RestApiResponse<Preset>>

    /**
     * A delete reply is read as a JSONObject rather than as a Preset.
     */
    @POST("invoker")
    fun delete(
        @Header("Authorization") tokenType: String, @Body lambdaRequest:
        LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JSONObject>>

    @POST("invoker")
    fun run(
        @Header("Authorization") tokenType: String, @Body lambdaRequest:
        LambdaRequest<Map<String, String>>
    ): LiveData<RestApiResponse<PresetResponse>>
}
