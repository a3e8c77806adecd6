/*
 * One suspend call that wraps an InspirationRequest in a LambdaRequest, posts it to the relative
 * 'invoker' path, and reads back a list of Inspiration items inside a Response.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.Inspiration
import com.brasaren.smartwater.base.data.remote.InspirationRequest
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface InspirationApiService {

    @POST("invoker")
    suspend fun getInspirations(@Body lambdaRequest: LambdaRequest<InspirationRequest>): Response<List<Inspiration>>
}
