package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<NetworkResult<FloActionRulesResponse>>.getActionRulesNetworkResult(
    databaseQuery: (() -> FloActionRulesResponse?)? = null,
    networkApiCall: suspend () -> Response<FloActionRulesResponse>,
    transformFromDomainType: ((FloActionRulesResponse) -> FloActionRulesResponse)? = null,
    saveCallResult: (suspend (FloActionRulesResponse) -> Unit)? = null,
) {
    val unknownErrorMessage = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"

    /**
     * 1. Emit [NetworkResult.Loading] with any database data.
     * If no data available, [databaseQuery.invoke] should return null,
     * and then, only the loading state is propagated.
     */
    val foundData = databaseQuery?.invoke()
    // Loading is always emitted first, before the network call, so collectors get the cached
    // value, or null when there is none, while the request runs.
    emit(NetworkResult.Loading(foundData))

    /**
     * Call api to save the data in the cache with [NetworkResult.Success] or [NetworkResult.Error].
     * If no data available, a [NetworkResult.Success] will be returned by the api
     * but the value of it will be null.
     * If the body's value is not null, it means that there is a [value] that should be cached.
     * Also, the success network value will be emitted.
     */
    val apiResponse = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(
            NetworkResult.Error(
                errorMessage = e.localizedMessage ?: unknownErrorMessage,
                errorCode = unknownErrorCode
            )
        )
        // A thrown call ends the flow after this single Error; nothing else follows the Loading
        // state.
        return
    }
    val networkResultFromAPI = when {
        apiResponse.isSuccessful -> {
            // A successful response without a body becomes Success(null), and nothing is saved.
            val value = apiResponse.body()
            if (value != null) {
                var transformedValue = value
                // online data can be not only in [domain type] but also in [source type]
                // to handle this, [transformFromDomainType] function is used to handle
                // the data transformation and get more flexibility over the method
                // [saveCallResult].
                if (transformFromDomainType != null) {
                    // The saved value and the emitted value are both the transformed one; the raw
                    // body is not kept.
                    transformedValue = transformFromDomainType.invoke(value)
                }
                // The save runs before Success is emitted and outside the try, so a failing save
                // propagates and no Success is emitted.
                saveCallResult?.invoke(transformedValue)
                NetworkResult.Success<FloActionRulesResponse>(transformedValue)
            } else NetworkResult.Success(null)
        }
        else -> {
            // lets parse json error
            val errorResponse = apiResponse.errorBody()?.string()
            // This starts as the raw body text, so a body Gson cannot parse still becomes the
            // message.
            var error: String? = errorResponse
            var code: String? = unknownErrorCode
            if (errorResponse != null) {
                try {
                    val jsonObj = Gson().fromJson(errorResponse, ErrorResponse::class.java)
                    error = jsonObj.error
                    code = jsonObj.code
                } catch (e: Exception) {
                    // unparsable body: the raw body text is used as the message
                }
                // A null or empty parsed error falls back to the generic message and code, even if
                // a code was parsed.
                if (!error.isNullOrEmpty()) NetworkResult.Error(
                    errorMessage = error,
                    errorCode = code ?: unknownErrorCode
                ) else NetworkResult.Error(errorMessage = unknownErrorMessage, errorCode = unknownErrorCode)
            } else NetworkResult.Error(errorMessage = unknownErrorMessage, errorCode = unknownErrorCode)
        }
    }
    emit(networkResultFromAPI)
}
