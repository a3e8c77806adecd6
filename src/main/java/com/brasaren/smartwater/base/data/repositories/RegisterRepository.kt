/*
 * Wraps account registration, code confirmation, login, federated-identity lookup and
 * password-reset calls in suspend functions that each return a Result. The Retrofit-backed methods
 * share one pattern: an exception thrown by the service becomes Result.Error, and a successful
 * response becomes Result.Success carrying its body. Any other response becomes Result.Error whose
 * message is the raw error-body text. The two Cognito methods turn the callback-based
 * ForgotPasswordHandler into a coroutine with suspendCoroutine and resume from whichever callback
 * ends the flow. No state is kept between calls; all methods share the injected user pool and
 * services.
 */
package com.brasaren.smartwater.base.data.repositories

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.brasaren.smartwater.base.api.FloApiService
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.UserRegistrationRequest
import com.brasaren.smartwater.base.data.remote.account.CodeDelivery
import com.brasaren.smartwater.base.data.remote.account.FederatedIdentityResponse
import com.brasaren.smartwater.base.data.remote.account.ResetPasswordRequest
import com.brasaren.smartwater.base.data.remote.account.ResetPasswordResponse
import com.brasaren.smartwater.base.data.remote.account.UserConfirmationCodeRequest
import com.brasaren.smartwater.base.data.remote.account.UserConfirmationCodeResponse
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.remote.account.UserLoginResponse
import com.brasaren.smartwater.base.data.remote.account.UserRegistrationResendCodeRequest
import com.brasaren.smartwater.base.data.remote.account.UserRegistrationResendCodeResponse
import com.brasaren.smartwater.base.data.remote.account.UserRegistrationResponse
import com.brasaren.smartwater.base.data.remote.flo.FloForgotPasswordRequest
import com.brasaren.smartwater.base.data.remote.flo.FloForgotPasswordResult
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response
import timber.log.Timber

class RegisterRepository @Inject constructor(private val cognitoUserPool: CognitoUserPool,
                                             private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
                                             private val registrationApiService: RegistrationApiService,
                                             private val floService: FloApiService) {

    suspend fun registerUser(requestBody: UserRegistrationRequest): Result<UserRegistrationResponse> {
        // Declared outside the try so the catch can return early, and the value is definitely
        // assigned for the code after it.
        val response: Response<UserRegistrationResponse>

        try {
            response = registrationApiService.userRegistration(requestBody)
        } catch (e: Exception) {
            return Result.Error(e)
        }

        // Both a success status and a non-null body are required. A 2xx reply with no body falls
        // to the error branch, where errorBody() is normally null, so the resulting Exception has
        // a null message.
        return if (response.isSuccessful && response.body() != null) {
            Result.Success(response.body()!!)
        } else {
            // Reads the whole error stream into one string; if there is no error body, the chain
            // yields null and Exception(null) carries no message.
            val error = response.errorBody()?.charStream()?.readText()
            Result.Error(Exception(error))
        }
    }

    suspend fun confirm(username: String, code: String): Result<UserConfirmationCodeResponse> {
        val response: Response<UserConfirmationCodeResponse>

        try {
            response = registrationApiService.confirmCode(
                UserConfirmationCodeRequest(username, code)
            )
        } catch (e: Exception) {
            return Result.Error(e)
        }

        // Only the status is checked here; the body is then asserted non-null.
        return if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            Result.Error(Exception(error))
        }
    }

    suspend fun resend(username: String): Result<UserRegistrationResendCodeResponse> {
        val response: Response<UserRegistrationResendCodeResponse>
        try {
            response = registrationApiService.resendCode(
                UserRegistrationResendCodeRequest(username)
            )
        } catch (e: Exception) {
            return Result.Error(e)
        }

        return if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            Result.Error(Exception(error))
        }
    }

    suspend fun resetForgotPassword(resetPasswordRequest: ResetPasswordRequest): Result<ResetPasswordResponse> {
        // The reset endpoint's response type is Void, so there is no body to pass on.
        val response: Response<Void>
        try {
            response = registrationApiService.resetPassword(resetPasswordRequest)
        } catch (e: Exception) {
            return Result.Error(e)
        }

        return if (response.isSuccessful) {
            // A success is reported with a ResetPasswordResponse built locally from empty
            // CodeDelivery fields, since the server returns nothing to copy.
            Result.Success(ResetPasswordResponse(CodeDelivery("","")))
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            Result.Error(Exception(error))
        }
    }

    suspend fun login(userLoginRequest: UserLoginRequest): Result<UserLoginResponse> {
        val response: Response<UserLoginResponse>
        try {
            response = registrationApiService.login(userLoginRequest)
        } catch (e: Exception) {
            return Result.Error(e)
        }

        return if (response.isSuccessful && response.body() != null) {
            Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            Result.Error(Exception(error))
        }
    }

    suspend fun getFederatedIdentity(idToken: String): Result<FederatedIdentityResponse> {
        // Prefixes the raw token with the bearer scheme, e.g. "abc" becomes "Bearer abc", which is
        // then handed to the service as its only argument.
        var idTokens = "Bearer".plus(" ").plus(idToken)
        Timber.d("getFederatedIdentity*******************")
        val response: Response<FederatedIdentityResponse>
        try {
            response = registrationApiService.getFederatedIdentity(
                idTokens
            )
        } catch (e: Exception) {
            return Result.Error(e)
        }

        return if (response.isSuccessful && response.body() != null) {
            Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            Result.Error(Exception(error))
        }
    }

    /**
     * Runs in two modes. With an empty code or password, it only starts Cognito's forgot-password
     * flow, and it returns the user as soon as Cognito asks for the reset code. With both
     * supplied, it submits them through the continuation and suspends until onSuccess or onFailure
     * fires.
     */
    suspend fun forgotPassword(username: String, code: String, password: String)= suspendCoroutine<Result<CognitoUser>> {
        val user = cognitoUserPool.getUser(username)
        user.forgotPasswordInBackground(object:  ForgotPasswordHandler {

            override fun onSuccess() {
                Timber.e("forgotPassword - onSuccess")
                it.resume(Result.Success(user))
            }

            override fun getResetCode(continuation: ForgotPasswordContinuation?) {
                // Logs where Cognito says the reset code was delivered, read from the
                // continuation's parameters.
                Timber.e("getResetCode - ${continuation?.parameters?.destination}")
                // Both values must be non-empty to submit. For example, code "123456" with an
                // empty password resumes right away without continuing the task.
                if (code.isNotEmpty() && password.isNotEmpty()) {
                    continuation?.setVerificationCode(code)
                    continuation?.setPassword(password)
                    continuation?.continueTask()

                } else {
                    // The continuation is never continued on this path, so the coroutine's result
                    // here is the user object only, not a completed reset.
                    it.resume(Result.Success(user))
                }
            }

            override fun onFailure(exception: Exception?) {
                // The exception is asserted non-null before it is wrapped, so the coroutine
                // resumes with an error rather than staying suspended.
                it.resume(Result.Error(exception!!))
            }
        })
    }

    /**
     * Submits the code and new password directly without first requesting a reset code. It suits
     * the second step after forgotPassword was called with empty values.
     */
    suspend fun confirmPassword(username: String, code: String, password: String)= suspendCoroutine<Result<CognitoUser>> {
        val user = cognitoUserPool.getUser(username)
        user.confirmPasswordInBackground(code, password,object:  ForgotPasswordHandler {

            override fun onSuccess() {
                Timber.e("confirmPassword - onSuccess")
                it.resume(Result.Success(user))
            }

            override fun getResetCode(continuation: ForgotPasswordContinuation?) {
                // Any further code request is simply continued, so this handler never supplies
                // values itself and relies on the code and password passed to
                // confirmPasswordInBackground.
                continuation?.continueTask()
            }

            override fun onFailure(exception: Exception?) {
                Timber.e(exception)
                it.resume(Result.Error(exception!!))
            }
        })
    }

    /**
     * Same success and error handling as registerUser, but sent through the separate Flo service
     * rather than the registration service.
     */
    suspend fun floForgotPassword(floForgotPasswordRequest: FloForgotPasswordRequest): Result<FloForgotPasswordResult> {
        val response: Response<FloForgotPasswordResult>

        try {
            response = floService.forgotPassword(floForgotPasswordRequest)
        } catch (e: Exception) {
            return Result.Error(e)
        }

        return if (response.isSuccessful && response.body() != null) {
            Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            Result.Error(Exception(error))
        }
    }
}
