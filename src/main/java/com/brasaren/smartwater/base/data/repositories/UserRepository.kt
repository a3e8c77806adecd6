/*
 * Gives the app one entry point for reading and changing a user's account: profile, personal
 * information, marketing consents, units, language, temperature definitions, password, logout and
 * deletion. Most calls go through LambdaUserApiService. Each wraps an endpoint constant and a
 * HashMap payload in a LambdaRequest and sends the access token as a Bearer header. Profile reads
 * and updates that touch the cache are built on RestNetworkBoundResource, which pairs the call
 * with UserDao reads and writes and is exposed as LiveData; settings and token calls use
 * RestNetworkOnlyBoundResource and never use the DAO. The suspend functions instead return Result
 * or Resource directly, and changing personal information needs two server calls in a fixed order.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaUserApiService
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.api.UserApiServiceV2
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.local.UserDao
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.account.UserLogoutRequest
import com.brasaren.smartwater.base.data.remote.account.UserMarketingSettings
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.utils.DELETE_TOKEN_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USER_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USER_SETTINGS_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.PUT_USER_SETTINGS_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_ENDPOINT_V1
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.io.readText
import timber.log.Timber

/**
 * Holds no state of its own beyond the injected dependencies, so each method builds a fresh
 * request from its arguments alone.
 */
class UserRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val userDao: UserDao,
    private val lambdaUserApiService: LambdaUserApiService,
    private val userApiServiceV2: UserApiServiceV2,
    private val cognitoUserPool: CognitoUserPool,
    private val registrationApiService: RegistrationApiService
) {

    /**
     * Loads the user named by the Bearer token and caches it. id is never sent to the server; it
     * is used only to read the cached row back through findById, so the fetched User must carry
     * this same id to be found again.
     */
    fun get(id: String, accessToken: String): LiveData<Resource<User>> {
        return object : RestNetworkBoundResource<User, User>(this.appExecutors) {
            override fun saveCallResult(item: User) {
                userDao.insert(item)
            }

            /**
             * Answering true for any cached value, null included, asks the base class to call the
             * network on every load rather than relying on the cache.
             */
            override fun shouldFetch(data: User?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<User> {
                return userDao.findById(id)
            }

            override fun createCall(): LiveData<RestApiResponse<User>> {
                // The payload is null, so nothing in the request body names the user; only the
                // token in the header does.
                val request = LambdaRequest(
                    GET_USER_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    null
                )
                return lambdaUserApiService.get(
                    tokenType = "Bearer $accessToken",
                    lambdaRequest = request
                )
            }
        }.asLiveData()
    }

    /**
     * Network exceptions and unsuccessful or empty responses are all folded into Result.Error, so
     * callers get no throw from this method; on an error response the error body's text, if any,
     * becomes the exception message.
     */
    suspend fun getUsersPersonalInformation(accessToken: String): Result<UserPersonalInformationResponse> {
        return try {
            val response = registrationApiService.getUsersPersonalInformation("Bearer $accessToken")
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception((response.errorBody()?.charStream()?.readText())))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Updates contact details in two steps: first the user settings endpoint through the Lambda
     * service, then the registration service. The second call is sent only if the first succeeded,
     * and only the second call's body is returned.
     */
    suspend fun updateUsersPersonalInformation(
        id: String,
        accessToken: String,
        userPersonalInformationRequest: UserPersonalInformationRequest
    ): Result<UserPersonalInformationResponse> {
        // This first call sits outside the try below, so an exception it throws reaches the caller
        // instead of becoming Result.Error. timeZoneOffset is sent in whole hours, truncated
        // toward zero: an offset of +5:30 is 19,800,000 ms and gives 5, while -3:30 gives -3. A
        // null phoneNumber is sent as an empty string for both phone and mobile.
        val lambdaResponse = lambdaUserApiService.updateContactInfo(
            tokenType = "Bearer $accessToken",
            lambdaRequest = LambdaRequest(
                PUT_USER_SETTINGS_ENDPOINT_V1,
                true,
                true,
                null,
                hashMapOf<String, Any?>(
                    "cognitoIdentityId" to id,
                    "pathParameters" to hashMapOf<String, String>(
                        "setting" to "contactDetail"
                    ),
                    "body" to mapOf(
                        "firstName" to userPersonalInformationRequest.firstName,
                        "lastName" to userPersonalInformationRequest.lastName,
                        "phone" to (userPersonalInformationRequest.phoneNumber ?: ""),
                        "mobile" to (userPersonalInformationRequest.phoneNumber ?: ""),
                        "email" to userPersonalInformationRequest.email,
                        "mobileOS" to "android",
                        "timeZoneOffset" to TimeUnit.MILLISECONDS.toHours(
                            TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
                        )
                            .toInt()
                    )
                )
            )
        )

        // A failed first step returns here with its error body, and the registration service is
        // never called.
        if (!lambdaResponse.isSuccessful) {
            return Result.Error(Exception((lambdaResponse.errorBody()?.charStream()?.readText())))
        }

        return try {
            val response = registrationApiService.updateUsersPersonalInformation(
                "Bearer $accessToken",
                userPersonalInformationRequest
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception((response.errorBody()?.charStream()?.readText())))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Reads the marketingConsent setting for id straight from the server; as a network-only
     * resource, nothing is written to UserDao.
     */
    fun getMarketingConsents(id: String, accessToken: String): LiveData<Resource<UserMarketingSettings>> =
        object : RestNetworkOnlyBoundResource<UserMarketingSettings, UserMarketingSettings>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<UserMarketingSettings>> {
                val request = LambdaRequest<HashMap<String, Any?>?>(
                    GET_USER_SETTINGS_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    hashMapOf(
                        "cognitoIdentityId" to id,
                        "pathParameters" to hashMapOf(
                            "setting" to "marketingConsent"
                        )
                    )
                )
                return lambdaUserApiService.getUserSettings(
                    tokenType = "Bearer $accessToken",
                    lambdaRequest = request
                )
            }
        }.asLiveData()

    /**
     * data is sent unchanged as the setting's body, so its shape is whatever the caller
     * serialises; the reply is handled as a plain String and is not cached.
     */
    fun updateMarketingConsents(data: Any, id: String, accessToken: String): LiveData<Resource<String>> =
        object : RestNetworkOnlyBoundResource<String, String>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<String>> {
                val body = hashMapOf<String, Any?>(
                    "cognitoIdentityId" to id,
                    "pathParameters" to hashMapOf(
                        "setting" to "marketingConsent"
                    ),
                    "body" to data

                )
                // Logs the whole payload, including the identity id and the consent data, at debug
                // level.
                Timber.d("updateMarketingConsent: $body")
                val request = LambdaRequest<HashMap<String, Any?>?>(
                    PUT_USER_SETTINGS_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    body
                )
                return lambdaUserApiService.putUserSettings(
                    tokenType = "Bearer $accessToken",
                    lambdaRequest = request
                )
            }
        }.asLiveData()



    /**
     * Nests the three thresholds under temperatureDefinitions so that saveCallResult in the
     * private update can recognise them and store them locally.
     */
    fun update(temperatureDefinitions: TemperatureDefinitions, id: String, accessToken: String): LiveData<Resource<User>> = update(
        hashMapOf(
            "temperatureDefinitions" to hashMapOf(
                "cold" to temperatureDefinitions.cold,
                "warm" to temperatureDefinitions.warm,
                "hot" to temperatureDefinitions.hot
            )
        ),
        id,
        accessToken
    )

    /**
     * A bare units string goes out under the units key, which saveCallResult checks first.
     */
    fun update(units: String, id: String, accessToken: String): LiveData<Resource<User>> = update(
        hashMapOf("units" to units),
        id,
        accessToken
    )

    /**
     * Sends the same value as both language and locale; only language is written to the cache
     * afterwards.
     */
    fun updateLanguage(language: String, id: String, accessToken: String): LiveData<Resource<User>> = update(
        hashMapOf("language" to language, "locale" to language),
        id,
        accessToken
    )

    /**
     * Shared path for profile field updates: params is sent as the request payload, and
     * saveCallResult ignores the returned JsonObject and writes those same params into the cached
     * User for id, which loadFromDb then reads back.
     */
    private fun update(params: HashMap<String, Any?>, id: String, accessToken: String): LiveData<Resource<User>> {
        return object : RestNetworkBoundResource<User, JsonObject>(appExecutors) {
            override fun saveCallResult(item: JsonObject) {
                // Branches are tried in this order and only the first matching key is stored. A
                // map holding both units and language would update units alone, and a map with
                // none of these keys leaves the cache unchanged.
                if (params.containsKey("units")) {
                    userDao.update(params["units"] as String, id)
                } else if (params.containsKey("firstName")) {
                    userDao.updateName(params["firstName"] as String, params["lastName"] as String, params["phone"] as String, id)
                } else if (params.containsKey("temperatureDefinitions")) {
                    val temperatureDefinitions = params["temperatureDefinitions"] as HashMap<String, String>
                    // Reads the cold, warm and hot entries that update(temperatureDefinitions,
                    // ...) always puts into the nested map.
                    userDao.updateTemperatureDefinitions(temperatureDefinitions["cold"]!!, temperatureDefinitions["warm"]!!, temperatureDefinitions["hot"]!!, id)
                } else if (params.containsKey("language")) {
                    userDao.updateLanguage(params["language"] as String, id)
                }
            }

            override fun shouldFetch(data: User?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<User> {
                return userDao.findById(id)
            }

            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val request = LambdaRequest<HashMap<String, Any?>?>(
                    UPDATE_USER_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    params
                )
                return lambdaUserApiService.update(
                    tokenType = "Bearer $accessToken",
                    lambdaRequest = request
                )
            }
        }.asLiveData()
    }

    /**
     * Turns the Cognito callback into a suspend call. Each handler resumes the continuation once:
     * onSuccess with the CognitoUser and onFailure with the exception, so failures come back as
     * Result.Error rather than as a throw.
     */
    suspend fun updatePassword(username: String, password: String, newPassword: String): Result<CognitoUser> = suspendCoroutine { continuation ->
        val user = cognitoUserPool.getUser(username)
        user.changePasswordInBackground(password, newPassword, object : GenericHandler {
            override fun onSuccess() {
                continuation.resume(Result.Success(user))
            }

            override fun onFailure(exception: Exception) {
                Timber.e(exception)
                continuation.resume(Result.Error(exception))
            }

        })
    }

    suspend fun deleteAccount(token: String, id: String): Resource<Void> {
        // A thrown exception returns here, before deleteById below, so the cached row is kept only
        // in that case.
        val response = try {
            userApiServiceV2.deleteToken(token)
        } catch (e: Exception) {
            // localizedMessage may be null, hence the fallback text.
            return Resource.error(e.localizedMessage ?: "unknown error", null)
        }

        // The local user is removed whether or not the server call succeeded
        userDao.deleteById(id)

        return if (response.isSuccessful) {
            Resource.success(null)
        } else {
            Resource.error(response.errorBody()?.charStream()?.readText() ?: "Something went wrong!", null)
        }
    }


    /**
     * Sends the token as given, with no Bearer prefix added, and leaves the local cache untouched.
     * Errors map to Resource.error in the same way as in deleteAccount.
     */
    suspend fun logout(token: String, userLogoutRequest: UserLogoutRequest): Resource<Void> {
        val response = try {
            userApiServiceV2.logout(token, userLogoutRequest)
        } catch (e: Exception) {
            return Resource.error(e.localizedMessage ?: "unknown error", null)
        }

        return if (response.isSuccessful) {
            Resource.success(null)
        } else {
            Resource.error(response.errorBody()?.charStream()?.readText() ?: "Something went wrong!", null)
        }
    }

    /**
     * Removes the given token through the Lambda service, with token in the payload and
     * accessToken in the Bearer header; as a network-only resource, nothing is cached.
     */
    fun deleteToken(token: String, accessToken: String): LiveData<Resource<JsonObject>> =
        object : RestNetworkOnlyBoundResource<JsonObject, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val request = LambdaRequest<HashMap<String, Any?>?>(
                    DELETE_TOKEN_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    hashMapOf("token" to token)
                )
                return lambdaUserApiService.deleteToken(
                    tokenType = "Bearer $accessToken",
                    lambdaRequest = request
                )
            }
        }.asLiveData()

}
