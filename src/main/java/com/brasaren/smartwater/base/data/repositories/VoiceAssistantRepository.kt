/*
 * Exposes voice-assistant integration calls (Google Assistant status, Alexa status, unlinking) as
 * cold flows of NetworkResult. Each public method emits Loading, calls VoiceAssistantService with
 * a URL made from MOEN_IOT_BASE_URL, the client id and an integration path, then emits one Success
 * or Error and completes. A thrown exception becomes an Error carrying its message. A non-success
 * response has its error body parsed with Gson into ErrorResponse, and the raw text is used if
 * parsing fails. flowOn moves all of this work onto Dispatchers.IO.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.api.VoiceAssistantService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.AssistantType
import com.brasaren.smartwater.base.data.model.dto.VoiceAssistantDto
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.utils.MOEN_IOT_BASE_URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The service performs the HTTP calls, and this class turns their outcomes into NetworkResult
 * values for collectors.
 */
class VoiceAssistantRepository @Inject constructor(
    private val service: VoiceAssistantService,
    private val genericNetworkFlow: GenericNetworkFlow
) {

    /**
     * Nothing runs until the flow is collected, and each new collection repeats the request from
     * Loading onward.
     */
    suspend fun googleAssistantStatus(clientId: String): Flow<NetworkResult<VoiceAssistantDto>> = flow {
        emit(NetworkResult.Loading())
        // Only the network call itself is guarded; failures are reported as an error result
        val response = try {
            // For clientId "abc" the URL is MOEN_IOT_BASE_URL +
            // "/v3/user/abc/integration/google-assistant", the same string buildUrl produces for
            // GOOGLE.
            service.assistantStatus("${MOEN_IOT_BASE_URL}/v3/user/${clientId}/integration/google-assistant")
        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            // Ending the flow here keeps the error as the last emission and leaves the
            // response-handling code unreached, since no response exists.
            return@flow
        }
        if (response.isSuccessful) {
            // A successful response with no body still emits Success(null), so collectors must
            // accept null data on success.
            response.body()?.let {
                emit(NetworkResult.Success(it))
            } ?: emit(NetworkResult.Success(null))
        } else {
            // Reads the error body as text. If there is no error body, the outer elvis emits the
            // generic unknown error instead.
            val errorJson = response.errorBody()?.string();

            errorJson?.let { jsonString ->
                var errorResponse: ErrorResponse? = null
                var userMessage: String? = jsonString
                var errorCode: String? = "unknown error code"

                // Any exception raised while deserializing or reading fields lands in the catch
                // below, so a malformed body never escapes the flow.
                try {
                    // Parse the error body into ErrorResponse
                    errorResponse =
                        Gson().fromJson(jsonString, ErrorResponse::class.java)

                    // If the JSON is valid but lacks an error field, userMessage becomes null, and
                    // the generic message is chosen below.
                    userMessage = errorResponse.error
                    errorCode = errorResponse.code

                } catch (e: Exception) {
                    // JSON deserialization failed; fall back to the raw error body
                    userMessage =
                        jsonString
                    errorCode = "unknown error code"
                }

                // Example: the body {"error":"Not linked","code":"E1"} yields message "Not linked"
                // and code "E1". A body of "<html>" fails to parse, so it yields message "<html>"
                // and code "unknown error code".
                val finalMessage = if (!userMessage.isNullOrEmpty()) {
                    userMessage
                } else {
                    "an unknown error occurred"
                }
                // The parsed code is kept only when a message exists. A body whose code is present
                // but whose error is missing or empty reports "unknown error code".
                val finalAction = if (!userMessage.isNullOrEmpty()) {
                    errorCode ?: "unknown error code"
                } else {
                    "unknown error code"
                }

                // finalMessage is non-null here, because both branches above produce a string.
                emit(
                    NetworkResult.Error(
                        errorMessage = finalMessage!!,
                        errorCode = finalAction
                    )
                )
            } ?: emit(
                NetworkResult.Error(
                    "an unknown error occurred",
                    "unknown error code"
                )
            )

        }
    }.flowOn(Dispatchers.IO)


    /**
     * Follows the same sequence as googleAssistantStatus but targets the alexa integration path,
     * so any change to the error mapping must be made in all three methods.
     */
    suspend fun alexaAssistantStatus(clientId: String): Flow<NetworkResult<VoiceAssistantDto>> = flow {
        emit(NetworkResult.Loading())
        // Only the network call itself is guarded; failures are reported as an error result
        val response = try {
            // For clientId "abc" this requests MOEN_IOT_BASE_URL +
            // "/v3/user/abc/integration/alexa", matching buildUrl's non-GOOGLE branch.
            service.assistantStatus("${MOEN_IOT_BASE_URL}/v3/user/${clientId}/integration/alexa")
        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            return@flow
        }
        if (response.isSuccessful) {
            response.body()?.let {
                emit(NetworkResult.Success(it))
            } ?: emit(NetworkResult.Success(null))
        } else {
            val errorJson = response.errorBody()?.string();

            errorJson?.let { jsonString ->
                var errorResponse: ErrorResponse? = null
                var userMessage: String? = jsonString
                var errorCode: String? = "unknown error code"

                try {
                    // Parse the error body into ErrorResponse
                    errorResponse =
                        Gson().fromJson(jsonString, ErrorResponse::class.java)

                    userMessage = errorResponse.error
                    errorCode = errorResponse.code

                } catch (e: Exception) {
                    // JSON deserialization failed; fall back to the raw error body
                    userMessage =
                        jsonString
                    errorCode = "unknown error code"
                }

                val finalMessage = if (!userMessage.isNullOrEmpty()) {
                    userMessage
                } else {
                    "an unknown error occurred"
                }
                val finalAction = if (!userMessage.isNullOrEmpty()) {
                    errorCode ?: "unknown error code"
                } else {
                    "unknown error code"
                }

                emit(
                    NetworkResult.Error(
                        errorMessage = finalMessage!!,
                        errorCode = finalAction
                    )
                )
            } ?: emit(
                NetworkResult.Error(
                    "an unknown error occurred",
                    "unknown error code"
                )
            )

        }
    }.flowOn(Dispatchers.IO)


    /**
     * Removes the account link for the chosen assistant. The path comes from buildUrl, and the
     * Loading, exception, success and error-body handling matches the status methods.
     */
    suspend fun unlinkAssistant(
        clientId: String, assistantType: AssistantType
    ): Flow<NetworkResult<Void>> = flow {
        emit(NetworkResult.Loading())
        // Only the network call itself is guarded; failures are reported as an error result
        val response = try {
            service.deleteAccountLinking(
               buildUrl(clientId, assistantType)
            )
        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            return@flow
        }
        if (response.isSuccessful) {
            // The response type is Void, so callers should read success from the Success variant
            // itself rather than from its data.
            response.body()?.let {
                emit(NetworkResult.Success(it))
            } ?: emit(NetworkResult.Success(null))
        } else {
            val errorJson = response.errorBody()?.string();

            errorJson?.let { jsonString ->
                var errorResponse: ErrorResponse? = null
                var userMessage: String? = jsonString
                var errorCode: String? = "unknown error code"

                try {
                    // Parse the error body into ErrorResponse
                    errorResponse =
                        Gson().fromJson(jsonString, ErrorResponse::class.java)

                    userMessage = errorResponse.error
                    errorCode = errorResponse.code

                } catch (e: Exception) {
                    // JSON deserialization failed; fall back to the raw error body
                    userMessage =
                        jsonString
                    errorCode = "unknown error code"
                }

                val finalMessage = if (!userMessage.isNullOrEmpty()) {
                    userMessage
                } else {
                    "an unknown error occurred"
                }
                val finalAction = if (!userMessage.isNullOrEmpty()) {
                    errorCode ?: "unknown error code"
                } else {
                    "unknown error code"
                }

                emit(
                    NetworkResult.Error(
                        errorMessage = finalMessage!!,
                        errorCode = finalAction
                    )
                )
            } ?: emit(
                NetworkResult.Error(
                    "an unknown error occurred",
                    "unknown error code"
                )
            )

        }
    }.flowOn(Dispatchers.IO)


    /**
     * Only GOOGLE selects the google-assistant path. Every other AssistantType value, including
     * any added later, maps to the alexa path.
     */
    private fun buildUrl(clientId: String, assistantType: AssistantType): String {
        return if (assistantType == AssistantType.GOOGLE) {
            "${MOEN_IOT_BASE_URL}/v3/user/${clientId}/integration/google-assistant"
        } else {
            "${MOEN_IOT_BASE_URL}/v3/user/${clientId}/integration/alexa"
        }
    }
}
