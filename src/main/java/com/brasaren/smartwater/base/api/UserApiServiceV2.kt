/*
 * Declares the sign-out and account deletion calls. Both take the access token as an Authorization
 * header and return only an HTTP status.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.remote.account.UserLogoutRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.Header

interface UserApiServiceV2 {

    @HTTP(method = "DELETE", path = "oauth2/token", hasBody = true)
    suspend fun logout(
        @Header("Authorization") accessToken: String,
        @Body userLogoutRequest: UserLogoutRequest
    ): Response<Void>

    @DELETE("users/me")
    suspend fun deleteToken(
        @Header("Authorization") accessToken: String
    ): Response<Void>
}
