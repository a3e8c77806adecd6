/*
 * Declares account calls for sign-up, code confirmation and resend, login, token refresh, password
 * recovery, federated identity and the current user's profile. Every call is a suspend function
 * that returns a raw Retrofit Response, which leaves handling of success and error codes to the
 * caller. A null header value makes Retrofit send no Authorization header, but a null body
 * argument makes Retrofit throw while building the request, so the nullable body parameters still
 * need a value.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.remote.UserRegistrationRequest
import com.brasaren.smartwater.base.data.remote.account.FederatedIdentityResponse
import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest
import com.brasaren.smartwater.base.data.remote.account.ResetPasswordRequest
import com.brasaren.smartwater.base.data.remote.account.UserConfirmationCodeRequest
import com.brasaren.smartwater.base.data.remote.account.UserConfirmationCodeResponse
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.remote.account.UserLoginResponse
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.data.remote.account.UserRegistrationResendCodeRequest
import com.brasaren.smartwater.base.data.remote.account.UserRegistrationResendCodeResponse
import com.brasaren.smartwater.base.data.remote.account.UserRegistrationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface RegistrationApiService {
    @POST("user/registration")
    suspend fun userRegistration(@Body userRegistrationRequest: UserRegistrationRequest?): Response<UserRegistrationResponse>

    @POST("user/confirmation")
    suspend fun confirmCode(@Body userConfirmationCodeRequest: UserConfirmationCodeRequest?): Response<UserConfirmationCodeResponse>

    @POST("user/registration/resend")
    suspend fun resendCode(@Body userRegistrationResendCodeRequest: UserRegistrationResendCodeRequest?): Response<UserRegistrationResendCodeResponse>

    /**
     * login and getAccessToken post to the same token endpoint and both parse a UserLoginResponse;
     * only the request model differs between them.
     */
    @POST("oauth2/token")
    suspend fun login(@Body userLoginRequest: UserLoginRequest?): Response<UserLoginResponse>

    /**
     * The Void result has no body to read, so success is judged from the status code alone.
     */
    @POST("user/password-recovery")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest?): Response<Void>

    /**
     * Sent as a PUT that carries only an Authorization header and no body.
     */
    @PUT("user/federatedIdentity")
    suspend fun getFederatedIdentity(@Header(value = "Authorization") tokenType: String?): Response<FederatedIdentityResponse>

    @POST("oauth2/token")
    suspend fun getAccessToken(@Body refreshTokenRequest: RefreshTokenRequest?): Response<UserLoginResponse>

    /**
     * The GET and the PUT share the users/me path, and the PUT returns the updated profile in the
     * same response model.
     */
    @GET("users/me")
    suspend fun getUsersPersonalInformation(@Header(value = "Authorization") accessToken: String?): Response<UserPersonalInformationResponse>

    @PUT("users/me")
    suspend fun updateUsersPersonalInformation(
        @Header(value = "Authorization") accessToken: String?,
        @Body userPersonalInformationRequest: UserPersonalInformationRequest?
    ): Response<UserPersonalInformationResponse>

}
