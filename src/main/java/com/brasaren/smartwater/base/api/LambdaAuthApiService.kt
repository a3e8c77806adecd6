/*
 * One authentication call: it wraps an AuthRequest in a LambdaRequest, posts it to 'invoker' with
 * the caller's Authorization header, and exposes the User reply as LiveData of RestApiResponse.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.remote.AuthRequest
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaAuthApiService {

    @POST("invoker")
    fun auth(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<AuthRequest>
    ): LiveData<RestApiResponse<User>>
}
