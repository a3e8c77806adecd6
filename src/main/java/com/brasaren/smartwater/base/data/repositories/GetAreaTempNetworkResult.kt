package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<NetworkResult<Double>>.getAreaTempNetworkResult(
    databaseQuery: (() -> Double?)? = null,
    networkApiCall: suspend () -> Response<Double>,
    transformFromDomainType: ((Double) -> Double)? = null,
    saveCallResult: (suspend (Double) -> Unit)? = null,
) {
    val unknownErrorMessage = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"

    /**
     * 1. Emit [NetworkResult.Loading] with any database data.
     * If no data available, [databaseQuery.invoke] should return null,
     * and then, only the loading state is propagated.
     */
    val foundData = databaseQuery?.invoke()
    // This is always the first emission and happens before the network call; it carries null when
    // there is no cached value.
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
        // A thrown call leaves only Loading and this Error in the flow.
        return
    }
    val networkResultFromAPI = when {
        apiResponse.isSuccessful -> {
            // A successful response with a null body yields Success(null) and is not cached.
            val value = apiResponse.body()
            if (value != null) {
                var transformedValue = value
                // online data can be not only in [domain type] but also in [source type]
                // to handle this, [transformFromDomainType] function is used to handle
                // the data transformation and get more flexibility over the method
                // [saveCallResult].
                if (transformFromDomainType != null) {
                    // The transform output is what gets both saved and emitted.
                    transformedValue = transformFromDomainType.invoke(value)
                }
                // The save runs before the emit and is not caught, so a failing save propagates
                // and no Success follows.
                saveCallResult?.invoke(transformedValue)
                NetworkResult.Success<Double>(transformedValue)
            } else NetworkResult.Success(null)
        }
        else -> {
            // lets parse json error
            val errorResponse = apiResponse.errorBody()?.string()
            // The unparsed body text remains the message if Gson throws.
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
                // A blank or missing message falls back to the generic message and code, even if a
                // code was parsed.
                if (!error.isNullOrEmpty()) NetworkResult.Error(
                    errorMessage = error,
                    errorCode = code ?: unknownErrorCode
                ) else NetworkResult.Error(errorMessage = unknownErrorMessage, errorCode = unknownErrorCode)
            } else NetworkResult.Error(errorMessage = unknownErrorMessage, errorCode = unknownErrorCode)
        }
    }
    emit(networkResultFromAPI)
}
