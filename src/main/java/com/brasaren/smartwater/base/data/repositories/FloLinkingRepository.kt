/*
 * Wraps the remote calls for checking an email, linking, unlinking and creating a Flo account and
 * updating a Flo user, turning each into a cold Flow of NetworkResult states. Every public method
 * follows the same sequence: emit Loading, make one service call, then emit either Success with
 * the response body or one Error built from the thrown exception or from the HTTP error body. No
 * state is shared between calls except the injected services and the two fallback strings in the
 * companion object. Methods can therefore be collected in any order, and each collection sends a
 * fresh request.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.api.FloApiService
import com.brasaren.smartwater.base.api.FloApiServiceV2
import com.brasaren.smartwater.base.api.FloLinkingApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloUserRequest
import com.brasaren.smartwater.base.data.model.flo.UserRegisterResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.FloCreateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloLinkingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class FloLinkingRepository @Inject constructor(
    private val floLinkingApiService: FloLinkingApiService,
    private val floApiService: FloApiService,
    private val floApiServiceV2: FloApiServiceV2,
    private val genericNetworkFlow: GenericNetworkFlow
) {

    /**
     * Asks the v2 service about the given email; Success carries the parsed UserRegisterResponse,
     * which is nullable because response.body() can be null even on a 2xx status.
     */
    fun checkEmail(email: String): Flow<NetworkResult<UserRegisterResponse>> = flow {
        // Loading is emitted before the request starts, so a collector can show progress, and it
        // sees Loading even when the call then throws.
        emit(NetworkResult.Loading(null))
        val response = try {
            // This call and the later error-body read run on Dispatchers.IO because of the flowOn
            // at the end of the chain, while the collector keeps its own context.
            floApiServiceV2.checkEmail(email)
        } catch (e: Exception) {
            // An exception carries no server code, so the code is always the generic one here.
            // return@flow ends the flow, so no Success or second Error follows.
            emit(NetworkResult.Error(e.localizedMessage ?: UNKNOWN_ERROR, UNKNOWN_ERROR_CODE))
            return@flow
        }
        // isSuccessful is true only for HTTP status 200 to 299; any other status, such as 400 or
        // 500, takes the error branch.
        if (response.isSuccessful) {
            emit(NetworkResult.Success(response.body()))
        } else {
            // The error body is consumed when read, so it is read once into errorJson and reused.
            // A null body skips the let block and reaches the generic error after the elvis
            // operator.
            val errorJson = response.errorBody()?.string()
            val networkResult: NetworkResult<UserRegisterResponse> =
                errorJson?.let { json ->
                    var errorMessage: String?
                    var errorCode: String?
                    try {
                        // Gson maps the JSON fields onto ErrorResponse. For {"error":"bad email"}
                        // the message is "bad email" and the code is null, which is later replaced
                        // by UNKNOWN_ERROR_CODE.
                        val errorResponse = Gson().fromJson(json, ErrorResponse::class.java)
                        errorMessage = errorResponse.error
                        errorCode = errorResponse.code
                    } catch (e: Exception) {
                        // If parsing throws, the raw error text itself becomes the message, so a
                        // body that is not an ErrorResponse still reaches the collector.
                        errorMessage = json
                        errorCode = UNKNOWN_ERROR_CODE
                    }

                    // A null or empty message falls back to both generic values even when the
                    // server sent a code, so {"code":"E1"} yields UNKNOWN_ERROR with
                    // UNKNOWN_ERROR_CODE.
                    if (!errorMessage.isNullOrEmpty()) {
                        NetworkResult.Error(errorMessage, errorCode ?: UNKNOWN_ERROR_CODE)
                    } else {
                        NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
                    }
                } ?: NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
            emit(networkResult)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Sends the email and password in a FloLinkingRequest to the linking service. With the Void
     * type, Success can only carry null, so it signals just that the status was 2xx.
     */
    fun linkFloAccount(
        email: String,
        password: String
    ): Flow<NetworkResult<Void>> =
        flow {
            emit(NetworkResult.Loading(null))
            val response = try {
                floLinkingApiService.linkFloAccount(FloLinkingRequest(email, password))
            } catch (e: Exception) {
                emit(NetworkResult.Error(e.localizedMessage ?: UNKNOWN_ERROR, UNKNOWN_ERROR_CODE))
                return@flow
            }
            if (response.isSuccessful) {
                emit(NetworkResult.Success(response.body()))
            } else {
                // The error handling here repeats the one in checkEmail, as it does in all five
                // methods, so a change to the parsing rules must be made in each copy.
                val errorJson = response.errorBody()?.string()
                val networkResult: NetworkResult<Void> =
                    errorJson?.let { json ->
                        var errorMessage: String?
                        var errorCode: String?
                        try {
                            val errorResponse = Gson().fromJson(json, ErrorResponse::class.java)
                            errorMessage = errorResponse.error
                            errorCode = errorResponse.code
                        } catch (e: Exception) {
                            errorMessage = json
                            errorCode = UNKNOWN_ERROR_CODE
                        }

                        if (!errorMessage.isNullOrEmpty()) {
                            NetworkResult.Error(errorMessage, errorCode ?: UNKNOWN_ERROR_CODE)
                        } else {
                            NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
                        }
                    } ?: NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
                emit(networkResult)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Removes the link through the same service as linkFloAccount, without arguments; the Loading,
     * Success and Error sequence is the same as in the other methods.
     */
    fun unlinkFloAccount(): Flow<NetworkResult<Void>> =
        flow {
            emit(NetworkResult.Loading(null))
            val response = try {
                floLinkingApiService.unlinkFloAccount()
            } catch (e: Exception) {
                emit(NetworkResult.Error(e.localizedMessage ?: UNKNOWN_ERROR, UNKNOWN_ERROR_CODE))
                return@flow
            }
            if (response.isSuccessful) {
                emit(NetworkResult.Success(response.body()))
            } else {
                val errorJson = response.errorBody()?.string()
                val networkResult: NetworkResult<Void> =
                    errorJson?.let { json ->
                        var errorMessage: String?
                        var errorCode: String?
                        try {
                            val errorResponse = Gson().fromJson(json, ErrorResponse::class.java)
                            errorMessage = errorResponse.error
                            errorCode = errorResponse.code
                        } catch (e: Exception) {
                            errorMessage = json
                            errorCode = UNKNOWN_ERROR_CODE
                        }

                        if (!errorMessage.isNullOrEmpty()) {
                            NetworkResult.Error(errorMessage, errorCode ?: UNKNOWN_ERROR_CODE)
                        } else {
                            NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
                        }
                    } ?: NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
                emit(networkResult)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Builds a FloCreateRequest from the four inputs plus a fixed fifth argument and sends it
     * through the first-version service, not the v2 service used by checkEmail and updateFloUser.
     */
    fun createFloAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
    ): Flow<NetworkResult<Void>> =
        flow {
            emit(NetworkResult.Loading(null))
            val response = try {
                floApiService.createFloAccount(FloCreateRequest(firstName, lastName, email, password, ""))
            } catch (e: Exception) {
                emit(NetworkResult.Error(e.localizedMessage ?: UNKNOWN_ERROR, UNKNOWN_ERROR_CODE))
                return@flow
            }
            if (response.isSuccessful) {
                emit(NetworkResult.Success(response.body()))
            } else {
                val errorJson = response.errorBody()?.string()
                val networkResult: NetworkResult<Void> =
                    errorJson?.let { json ->
                        var errorMessage: String?
                        var errorCode: String?
                        try {
                            val errorResponse = Gson().fromJson(json, ErrorResponse::class.java)
                            errorMessage = errorResponse.error
                            errorCode = errorResponse.code
                        } catch (e: Exception) {
                            errorMessage = json
                            errorCode = UNKNOWN_ERROR_CODE
                        }

                        if (!errorMessage.isNullOrEmpty()) {
                            NetworkResult.Error(errorMessage, errorCode ?: UNKNOWN_ERROR_CODE)
                        } else {
                            NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
                        }
                    } ?: NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
                emit(networkResult)
            }
        }.flowOn(Dispatchers.IO)


    /**
     * Sends floUserRequest for the user with floUserId through the v2 service. The success body
     * stays a raw Gson JsonObject, so callers read its fields by name.
     */
    fun updateFloUser(
        floUserId: String,
        floUserRequest: FloUserRequest
    ): Flow<NetworkResult<JsonObject>> = flow {
        emit(NetworkResult.Loading(null))
        val response = try {
            floApiServiceV2.updateUser(floUserId, floUserRequest)
        } catch (e: Exception) {
            emit(NetworkResult.Error(e.localizedMessage ?: UNKNOWN_ERROR, UNKNOWN_ERROR_CODE))
            return@flow
        }
        if (response.isSuccessful) {
            // A 2xx response with an empty body still emits Success, but with a null JsonObject,
            // so callers must handle that case.
            emit(NetworkResult.Success(response.body()))
        } else {
            val errorJson = response.errorBody()?.string()
            val networkResult: NetworkResult<JsonObject> =
                errorJson?.let { json ->
                    var errorMessage: String?
                    var errorCode: String?
                    try {
                        val errorResponse = Gson().fromJson(json, ErrorResponse::class.java)
                        errorMessage = errorResponse.error
                        errorCode = errorResponse.code
                    } catch (e: Exception) {
                        errorMessage = json
                        errorCode = UNKNOWN_ERROR_CODE
                    }

                    if (!errorMessage.isNullOrEmpty()) {
                        NetworkResult.Error(errorMessage, errorCode ?: UNKNOWN_ERROR_CODE)
                    } else {
                        NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
                    }
                } ?: NetworkResult.Error(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE)
            // Exactly one Error is emitted on this path, and the flow then completes like the
            // success path.
            emit(networkResult)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * These are the fallback texts used when no better message or code exists: an exception
     * without a message, a null body, a body whose message is empty or missing, or a missing code.
     * They are private, so callers only ever see the plain strings inside NetworkResult.Error.
     */
    private companion object {
        const val UNKNOWN_ERROR = "an unknown error occurred"
        const val UNKNOWN_ERROR_CODE = "unknown error code"
    }

}
