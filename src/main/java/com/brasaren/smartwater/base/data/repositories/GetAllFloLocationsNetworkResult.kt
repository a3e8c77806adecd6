package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationsResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<NetworkResult<FloLocationsResponse>>.getAllFloLocationsNetworkResult(
    databaseQuery: (() -> FloLocationsResponse?)? = null,
    networkApiCall: suspend () -> Response<FloLocationsResponse>,
    transformFromDomainType: ((FloLocationsResponse) -> FloLocationsResponse)? = null,
    saveCallResult: (suspend (FloLocationsResponse) -> Unit)? = null,
) {
    val unknownErrorMessage = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"

    /**
     * 1. Emit [NetworkResult.Loading] with any database data.
     * If no data available, [databaseQuery.invoke] should return null,
     * and then, only the loading state is propagated.
     */
    val foundData = databaseQuery?.invoke()
    // Loading is emitted before any network work, carrying the database value, or null if the
    // query is absent or finds nothing.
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
        // After a thrown call, only this Error is emitted; the flow ends here.
        return
    }
    val networkResultFromAPI = when {
        apiResponse.isSuccessful -> {
            // An empty body on a successful response gives Success(null) and skips both the
            // transform and the save.
            val value = apiResponse.body()
            if (value != null) {
                var transformedValue = value
                // online data can be not only in [domain type] but also in [source type]
                // to handle this, [transformFromDomainType] function is used to handle
                // the data transformation and get more flexibility over the method
                // [saveCallResult].
                if (transformFromDomainType != null) {
                    // The transform runs before saving, so the cache and the emitted Success hold
                    // the same transformed value.
                    transformedValue = transformFromDomainType.invoke(value)
                }
                // The save is not inside a try; if it throws, the exception leaves the flow and no
                // Success is emitted.
                saveCallResult?.invoke(transformedValue)
                NetworkResult.Success<FloLocationsResponse>(transformedValue)
            } else NetworkResult.Success(null)
        }
        else -> {
            // lets parse json error
            val errorResponse = apiResponse.errorBody()?.string()
            // The raw body is kept as the message in case parsing throws.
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
                // An empty or null error message replaces both message and code with the generic
                // ones.
                if (!error.isNullOrEmpty()) NetworkResult.Error(
                    errorMessage = error,
                    errorCode = code ?: unknownErrorCode
                ) else NetworkResult.Error(errorMessage = unknownErrorMessage, errorCode = unknownErrorCode)
            } else NetworkResult.Error(errorMessage = unknownErrorMessage, errorCode = unknownErrorCode)
        }
    }
    emit(networkResultFromAPI)
}
