/*
 * Wraps a fixture request in a flow that emits Loading and then one Success or Error. The service
 * call runs on Dispatchers.IO through flowOn. A thrown exception or a non-success HTTP response
 * becomes an Error with a message and code, with fallbacks when the server gives neither.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.api.FloFixtureService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FixtureWrapperDto
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Fallback message used when neither the exception nor the error body gives a non-empty text.
 */
private const val DEFAULT_ERROR_MSG = "an unknown error occurred"

class FloFixtureRepository @Inject constructor(
    private val floFixtureService: FloFixtureService,
    private val genericNetworkFlow: GenericNetworkFlow
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the request
     * with the same queries.
     */
    suspend fun getFixture(queries: Map<String, String>): Flow<NetworkResult<FixtureWrapperDto>> = flow {
        emit(NetworkResult.Loading(null))

        var response: Response<FixtureWrapperDto>? = null
        try {
            response = floFixtureService.getFixtures(queries)
        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    errorMessage = e.localizedMessage ?: DEFAULT_ERROR_MSG,
                    errorCode = "unknown error code"
                )
            )
            // Ends the flow here so that no result is built from a response that was never
            // received.
            return@flow
        }

        emit(if (response.isSuccessful) {
            // The body can be null even on success, and it is passed on unchanged.
            NetworkResult.Success(response.body())
        } else {
            val rawJson = response.errorBody()?.string()
            if (rawJson != null) {
                // If the body can't be parsed, the raw body is used as the message
                var errorMessage: String? = rawJson
                var errorCode: String? = "unknown error code"
                try {
                    val parsed = Gson().fromJson(rawJson, ErrorResponse::class.java)
                    // If the JSON parses but has no error field, the message becomes null and the
                    // default message is used below.
                    errorMessage = parsed.error
                    errorCode = parsed.code
                } catch (_: Exception) { }

                if (!errorMessage.isNullOrEmpty()) {
                    NetworkResult.Error(errorMessage = errorMessage, errorCode = errorCode ?: "unknown error code")
                } else {
                    NetworkResult.Error(errorMessage = DEFAULT_ERROR_MSG, errorCode = "unknown error code")
                }
            } else {
                NetworkResult.Error(errorMessage = DEFAULT_ERROR_MSG, errorCode = "unknown error code")
            }
        })
    }.flowOn(Dispatchers.IO)
}
