/*
 * Fetches the localized terms of use and records the user's agreement to them, exposing each
 * operation as a cold Flow of NetworkResult. Both public flows emit Loading, then exactly one
 * Success or Error, and run their network work on the IO dispatcher through flowOn. The country
 * and language query parameters come from the device's default locale via the two private helpers.
 * Agreeing first fetches the terms again, so the agreement request carries the current agreement
 * id.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.brasaren.smartwater.base.api.TermsOfUseApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.TermsOfUse
import com.brasaren.smartwater.base.data.model.TermsOfUseRequest
import com.brasaren.smartwater.base.data.model.TermsOfUseRequestPathParameters
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class TermsOfUseRepository @Inject constructor(
    private val termsOfUseApiService: TermsOfUseApiService,
    private val dataStore: DataStore<Preferences>,
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val genericNetworkFlow: GenericNetworkFlow
) {
    /**
     * Nothing runs until the flow is collected, and each collection makes a fresh request.
     */
    fun getTermsOfUse(): Flow<NetworkResult<TermsOfUse>> = flow {
        emit(NetworkResult.Loading(null))

        // A thrown exception, such as a connectivity failure, becomes an Error with its message,
        // and the flow returns without emitting anything further.
        val response = try {
            termsOfUseApiService.getTermsOfUse(mapOf("country" to manipulateCountryGivenLanguage(), "language" to getPrimaryLanguage()))
        } catch (e: Exception) {
            emit(NetworkResult.Error(e.localizedMessage
                ?: "an unknown error occurred", "unknown error code"))
            return@flow
        }

        // A 2xx response with an empty body still counts as success, so collectors must handle
        // Success(null).
        val result = if (response.isSuccessful) {
            response.body()?.let {
                NetworkResult.Success(it)
            } ?: NetworkResult.Success(null)
        } else {
            // The error body can only be read once, because string() consumes it.
            val errorBodyString = response.errorBody()?.string()
            if (errorBodyString != null) {
                var errorResponse: ErrorResponse? = null
                // The raw body is the default message, so a non-JSON body such as "Bad Gateway" is
                // still shown, paired with the generic code.
                var errorMessage: String? = errorBodyString
                var errorCode: String? = "unknown error code"

                try {
                    errorResponse = Gson().fromJson(errorBodyString, ErrorResponse::class.java)
                    // If Gson yields null, the !! throws and the catch keeps the raw body. If the
                    // body parses, its error and code fields replace the defaults:
                    // {"error":"Expired","code":"E1"} gives Error("Expired","E1").
                    errorMessage = errorResponse!!.error
                    errorCode = errorResponse!!.code
                } catch (e: Exception) {
                    // Unparseable error body: the raw body stays the message
                }

                // A parsed body without an error field, such as "{}", leaves the message null, so
                // it falls through to the generic message.
                if (!errorMessage.isNullOrEmpty()) {
                    NetworkResult.Error(
                        errorMessage,
                        errorCode ?: "unknown error code"
                    )
                } else {
                    NetworkResult.Error(
                        "an unknown error occurred",
                        "unknown error code"
                    )
                }
            } else {
                NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    fun agreeToTermsOfUse(): Flow<NetworkResult<Void>> = flow {
        emit(NetworkResult.Loading(null))

        // Exceptions from either chained request end up here as an Error. This includes a null
        // identity id or a null terms body reaching a !!.
        val response = try {
            chainAgreeToTermsApiRequests()
        } catch (e: Exception) {
            emit(NetworkResult.Error(e.localizedMessage
                ?: "an unknown error occurred", "unknown error code"))
            return@flow
        }

        val result = if (response.isSuccessful) {
            response.body()?.let {
                NetworkResult.Success(it)
            } ?: NetworkResult.Success(null)
        } else {
            val errorBodyString = response.errorBody()?.string()
            if (errorBodyString != null) {
                var errorResponse: ErrorResponse? = null
                var errorMessage: String? = errorBodyString
                var errorCode: String? = "unknown error code"

                try {
                    errorResponse = Gson().fromJson(errorBodyString, ErrorResponse::class.java)
                    // A null parse result makes this dereference throw, and the catch absorbs it
                    // as above.
                    errorMessage = errorResponse.error
                    errorCode = errorResponse.code
                } catch (e: Exception) {
                    // Unparseable error body: the raw body stays the message
                }

                if (!errorMessage.isNullOrEmpty()) {
                    NetworkResult.Error(
                        errorMessage,
                        errorCode ?: "unknown error code"
                    )
                } else {
                    NetworkResult.Error(
                        "an unknown error occurred",
                        "unknown error code"
                    )
                }
            } else {
                NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    // Fetches the current terms to get their agreement id, then records the agreement for the user's identity
    private suspend fun chainAgreeToTermsApiRequests(): Response<Void> {
        // This fetch's status is not checked. An unsuccessful response has a null body, so the
        // agreementId read below throws.
        val termsOfUseResponse = termsOfUseApiService.getTermsOfUse(mapOf("country" to manipulateCountryGivenLanguage(), "language" to getPrimaryLanguage()))
        // The identity stored in the DataStore takes precedence, and the Cognito provider's cached
        // id is only the fallback.
        val identityId = dataStore.getFederatedIdentity() ?: cognitoCachingCredentialsProvider.cachedIdentityId
        // The same identity id is sent as the path argument, inside the path-parameters object and
        // as a body field.
        return termsOfUseApiService.agreedTermsAndConditions(identityId!!, TermsOfUseRequest(
            TermsOfUseRequestPathParameters(identityId), identityId, termsOfUseResponse.body()!!.agreementId,
        ))
    }

    /**
     * This is the ISO language code of the device locale, such as "fr" for French (France), and it
     * is sent unchanged as the language parameter.
     */
    private fun getPrimaryLanguage(): String = Locale.getDefault().language

    // Spanish maps to the US, French to Canada, everything else to the US
    private fun manipulateCountryGivenLanguage(): String =
        if (Locale.getDefault().language.equals("es", ignoreCase = true)) {
            // Locale.US.country is "US" and Locale.CANADA.country is "CA", so a fr_FR device
            // queries country CA with language fr.
            Locale.US.country
        } else if (Locale.getDefault().language.equals("fr", ignoreCase = true)) {
            Locale.CANADA.country
        } else {
            Locale.US.country
        }
}
