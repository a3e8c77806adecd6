package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.ConsumptionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Emits [NetworkResult.Loading] with the locally stored value first,
 * then the outcome of the network call as [NetworkResult.Success]
 * or [NetworkResult.Error]
 */
internal fun waterConsumptionCurrentMonthNetworkResult(
    // Query from local db
    databaseQuery: (() -> ConsumptionDto)? = null,

    // This function is used to get and parse the fetched result
    networkApiCall: suspend () -> Response<out ConsumptionDto>,

    // A suspend lambda to save the response to local
    // db in order to emit in subsequent calls
    // if this parameter is null then caching is disabled/
    // API response will not be added to local storage
    saveCallResult: (suspend (ConsumptionDto) -> Unit)? = null,

    // This function is used as a lambda to transform the network response
    // dto to the entity class
    transformFromDomainType: ((dtoResponse: Any) -> ConsumptionDto)? = null
): Flow<NetworkResult<ConsumptionDto>> =
    flow {



        // Unknown error string
        val UN_KNOWN_ERROR = "an unknown error occurred"
        val UN_KNOWN_ERROR_CODE = "unknown error code"

        // Fetching data from local database first (Can be overridden as optional)
        emit(
            NetworkResult.Loading(
                data = databaseQuery?.invoke()
            )
        )

        // Typed Response<out Any> so the raw body fits transformFromDomainType, which takes Any.
        val response: Response<out Any> = try {
            networkApiCall.invoke()
        } catch (exception: Exception) {
            // Not able to call API due to network failure, no
            // internet connection, etc
            emit(
                value = NetworkResult.Error(
                    errorMessage = exception.localizedMessage ?: UN_KNOWN_ERROR, errorCode = UN_KNOWN_ERROR_CODE
                )
            )
            // A thrown call ends the flow here: collectors get Loading, this Error, and nothing
            // else.
            return@flow
        }

        // Retrofit treats only status codes 200 to 299 as successful; every other status goes to
        // the error-body path.
        if (response.isSuccessful) {

            val body = response.body()

            if (body != null) {
                val entity = transformFromDomainType?.invoke(body)
                    ?: body as ConsumptionDto


                 // Save the result to database (Can be overridden to
                // disable caching on purpose)
                saveCallResult?.invoke(entity)


                // Emitted only after saveCallResult returns, so a collector reacting to Success
                // can already read the stored copy.
                emit(
                    value = NetworkResult.Success(
                        data = entity
                    )
                )
            } else {
                // A 2xx without a body, such as 204, still counts as Success, with null data and
                // nothing saved.
                emit(
                    value = NetworkResult.Success(
                        data = null
                    )
                )
            }

            return@flow
        }

        // Response is not successful
        var errorResponseModel: ErrorResponse? = null
        val result: NetworkResult<ConsumptionDto> = when (val errorBody: ResponseBody? = response.errorBody()) {
            null -> NetworkResult.Error(
                errorMessage = UN_KNOWN_ERROR, errorCode = UN_KNOWN_ERROR_CODE
            )
            else -> {
                // string() reads the whole body and closes it, so it can be consumed only once.
                val errorBodyString: String? = errorBody.string()
                when (errorBodyString) {
                    null -> NetworkResult.Error(
                        errorMessage = UN_KNOWN_ERROR, errorCode = UN_KNOWN_ERROR_CODE
                    )
                    else -> {
                        var error: String? = errorBodyString
                        var code: String? = UN_KNOWN_ERROR_CODE
                        try {
                            errorResponseModel = Gson().fromJson(
                                errorBodyString, ErrorResponse::class.java
                            )
                            // A parsed model overwrites both fields, even with nulls:
                            // {"code":"42"} leaves error null, so the generic message and code are
                            // used and "42" is dropped.
                            errorResponseModel?.let { errorResponse ->
                                error = errorResponse.error
                                code = errorResponse.code
                            }
                        } catch (exception: Exception) {
                            // Unparseable body: the raw text is used as the message
                        }
                        // Both fields fall back together; a parsed code is kept only beside a
                        // non-empty message.
                        when (!error.isNullOrEmpty()) {
                            true -> NetworkResult.Error(
                                errorMessage = error!!, errorCode = code ?: UN_KNOWN_ERROR_CODE
                            )
                            false -> NetworkResult.Error(
                                errorMessage = UN_KNOWN_ERROR, errorCode = UN_KNOWN_ERROR_CODE
                            )
                        }
                    }
                }
            }
        }

        emit(value = result)
    }
