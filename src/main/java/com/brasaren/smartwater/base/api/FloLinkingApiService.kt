/*
 * Retrofit suspend calls that link a Flo account by posting a FloLinkingRequest and unlink it
 * again. Both return a bodiless Response, so the status code is the only result.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.remote.flo.FloLinkingRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface FloLinkingApiService {

    @POST("user/me/sync/flo")
    suspend fun linkFloAccount(@Body body: FloLinkingRequest): Response<Void?>

    @DELETE("users/me/unlink")
    suspend fun unlinkFloAccount(): Response<Void?>
}
