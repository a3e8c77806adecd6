/*
 * One call that posts a Location inside a LambdaRequest to 'invoker' with the caller's
 * Authorization header, and reads a Location back as LiveData of RestApiResponse.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaLocationApiService {

    @POST("invoker")
    fun update(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<Location>
    ): LiveData<RestApiResponse<Location>>
}
