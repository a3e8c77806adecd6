/*
 * Posts a form-encoded request to the oauth2/token endpoint and returns the Token response.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.remote.account.Token
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CognitoUserApiService {

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun redirectUserSuspend(
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String>,
        @FieldMap(encoded = true) body: @JvmSuppressWildcards Map<String, String>
    ): Response<Token>
}
