/*
 * Wraps the app's login network calls and the Cognito credential provider behind suspend functions
 * and LiveData. Each suspend network method calls one API service and maps its response the same
 * way: a thrown exception becomes Result.Error with that exception, a successful status with a
 * body becomes Result.Success, and anything else becomes Result.Error whose message is the raw
 * error body text. The facebook and google methods reset the shared caching credentials provider,
 * give it one provider token, refresh it and return the identity id. The auth method builds a
 * network-bound resource that always calls the auth endpoint and stores the returned user.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.CognitoUserApiService
import com.brasaren.smartwater.base.api.LambdaAuthApiService
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.api.TermsOfUseApiService
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.local.UserDao
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.remote.AuthRequest
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.account.FederatedIdentityResponse
import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest
import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.remote.account.UserLoginResponse
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.utils.AUTH_ENDPOINT_V1
import timber.log.Timber
import javax.inject.Inject

/**
 * Dependencies come in through the injected constructor. The Cognito caching credentials provider
 * is the one piece of state the class changes, and only facebook and google change it.
 */
class LoginRepository @Inject constructor(
    private val cognitoUserPool: CognitoUserPool,
    private val cognitoCachingCredentialsProvider: com.amazonaws.auth.CognitoCachingCredentialsProvider,
    private val appExecutors: AppExecutors,
    private val userDao: UserDao,
    private val lambdaAuthApiService: LambdaAuthApiService,
    private val cognitoService: CognitoUserApiService,
    private val registrationApiService: RegistrationApiService,
    private val termsOfUseApiService: TermsOfUseApiService
) {

        /**
         * Any exception thrown by the service call, such as an I/O or parsing failure, returns
         * early as Error. A 2xx response with a null body is also treated as an error.
         */
        suspend fun login(userLoginRequest: UserLoginRequest): com.brasaren.smartwater.base.data.Result<UserLoginResponse> {
            val response = try {
                registrationApiService.login(userLoginRequest)
            } catch (e: Exception) {
                return com.brasaren.smartwater.base.data.Result.Error(e)
            }
            return if (response.isSuccessful && response.body() != null) {
                // The body is checked for null in the condition above, so the non-null assertion
                // here only repeats that check. Note that body() is read twice.
                com.brasaren.smartwater.base.data.Result.Success(response.body()!!)
            } else {
                // If there is no error body, this is null and the Exception is created with a null
                // message. readText consumes the error stream, so it can be read only once.
                val error = response.errorBody()?.charStream()?.readText()
                com.brasaren.smartwater.base.data.Result.Error(Exception(error))
            }
        }

    suspend fun getFederatedIdentity(idToken: String): com.brasaren.smartwater.base.data.Result<FederatedIdentityResponse> {
        // The raw ID token gets the bearer scheme prefix, so an idToken "abc" is sent as "Bearer
        // abc".
        val bearerToken = "Bearer $idToken"
        Timber.d("getFederatedIdentity*******************")
        val response = try {
            registrationApiService.getFederatedIdentity(bearerToken)
        } catch (e: Exception) {
            return com.brasaren.smartwater.base.data.Result.Error(e)
        }
        return if (response.isSuccessful && response.body() != null) {
            com.brasaren.smartwater.base.data.Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            com.brasaren.smartwater.base.data.Result.Error(Exception(error))
        }
    }

    /**
     * Sends a refresh token request and expects the same response type as login, so callers can
     * handle fresh tokens the way they handle a new login.
     */
    suspend fun getAccessToken(refreshTokenRequest: RefreshTokenRequest): com.brasaren.smartwater.base.data.Result<UserLoginResponse> {
        val response = try {
            registrationApiService.getAccessToken(refreshTokenRequest)
        } catch (e: Exception) {
            return com.brasaren.smartwater.base.data.Result.Error(e)
        }
        return if (response.isSuccessful && response.body() != null) {
            com.brasaren.smartwater.base.data.Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            com.brasaren.smartwater.base.data.Result.Error(Exception(error))
        }
    }

    /**
     * The header and body maps are passed to the service unchanged, and the success body is parsed
     * as a Token.
     */
    suspend fun cognitoUserRedirect(headersMap: Map<String, String>, bodyMap: Map<String, String>): com.brasaren.smartwater.base.data.Result<Token> {
        val response = try {
            cognitoService.redirectUserSuspend(headersMap, bodyMap)
        } catch (e: Exception) {
            return com.brasaren.smartwater.base.data.Result.Error(e)
        }
        return if (response.isSuccessful && response.body() != null) {
            com.brasaren.smartwater.base.data.Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            com.brasaren.smartwater.base.data.Result.Error(Exception(error))
        }
    }



    suspend fun getUser(accessToken: String): com.brasaren.smartwater.base.data.Result<UserPersonalInformationResponse> {
        val response = try {
            // Unlike getFederatedIdentity, the bearer prefix is added inline and the access token
            // is used rather than an ID token.
            registrationApiService.getUsersPersonalInformation("Bearer $accessToken")
        } catch (e: Exception) {
            return com.brasaren.smartwater.base.data.Result.Error(e)
        }
        return if (response.isSuccessful && response.body() != null) {
            com.brasaren.smartwater.base.data.Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            com.brasaren.smartwater.base.data.Result.Error(Exception(error))
        }
    }

    suspend fun getTosStatus(userId: String, accessToken: String): com.brasaren.smartwater.base.data.Result<List<JsonObject>> {
        val response = try {
            // The success value is a list of untyped JsonObject entries. Interpreting their fields
            // is left to the caller.
            termsOfUseApiService.getTosStatus(userId, "Bearer $accessToken")
        } catch (e: Exception) {
            return com.brasaren.smartwater.base.data.Result.Error(e)
        }
        return if (response.isSuccessful && response.body() != null) {
            com.brasaren.smartwater.base.data.Result.Success(response.body()!!)
        } else {
            val error = response.errorBody()?.charStream()?.readText()
            com.brasaren.smartwater.base.data.Result.Error(Exception(error))
        }
    }

    suspend fun facebook(token: String) : String {
        // Clearing the cached identity and credentials first means refresh does not reuse a
        // previous user's identity. withLogins then supplies a map that holds only the Facebook
        // token. Nothing in this body suspends, so the provider calls run on the caller's thread.
        cognitoCachingCredentialsProvider.clear()
        cognitoCachingCredentialsProvider.clearCredentials()
        cognitoCachingCredentialsProvider.withLogins(java.util.HashMap<String, String>().apply { put("graph.facebook.com", token) })
        cognitoCachingCredentialsProvider.refresh()
        return cognitoCachingCredentialsProvider.identityId
    }

    suspend fun google(token: String) : String {
        cognitoCachingCredentialsProvider.clear()
        cognitoCachingCredentialsProvider.clearCredentials()
        // This follows the same clear, set logins, refresh order as facebook, but the single login
        // key is the Google provider.
        cognitoCachingCredentialsProvider.withLogins(java.util.HashMap<String, String>().apply { put("accounts.google.com", token) })
        cognitoCachingCredentialsProvider.refresh()
        return cognitoCachingCredentialsProvider.identityId
    }

    fun auth(authRequest: AuthRequest, accessToken: String): LiveData<com.brasaren.smartwater.base.data.Resource<User>> {
        return object : RestNetworkBoundResource<User, User>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<User>> {
                // The request wraps authRequest with the auth endpoint constant and fixed flag
                // values. The resource layer never changes these values.
                val lambdaRequest = LambdaRequest(
                    AUTH_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    authRequest
                )
                // The access token is sent as a bearer header alongside the Lambda request body.
                return lambdaAuthApiService.auth("Bearer $accessToken", lambdaRequest)
            }

            override fun loadFromDb(): LiveData<User> {
                // The cached user is looked up by authRequest.federatedIdentity. A stored user
                // appears here only if its id matches that value.
                return userDao.findById(authRequest.federatedIdentity)
            }

            override fun saveCallResult(item: User) {
                // Every successful auth response is written to the user table through the DAO.
                userDao.insert(item)
            }

            override fun shouldFetch(data: User?): Boolean {
                // This always returns true, so the network call is made on every auth call even
                // when a cached user exists.
                return true
            }

        }.asLiveData()
    }


}
