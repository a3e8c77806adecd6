package com.brasaren.smartwater.base.data

import com.brasaren.smartwater.base.data.GenericNetworkFlow.Companion.UNKNOWN_ERROR_CODE
import com.brasaren.smartwater.base.data.GenericNetworkFlow.Companion.UNKNOWN_ERROR_MSG
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Emits Loading, then one Success with the response body or one Error.
 */
fun <T> getNetworkResult(networkApiCall: suspend () -> Response<out T?>): Flow<NetworkResult<T>> = flow {
    emit(NetworkResult.Loading(null))
    val response = try {
        networkApiCall()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: UNKNOWN_ERROR_MSG, UNKNOWN_ERROR_CODE))
        return@flow
    }
    if (response.isSuccessful) {
        emit(NetworkResult.Success(response.body()))
    } else {
        emitError(response)
    }
}

/**
 * Emits Loading with what the local database holds, then fetches from the network, maps the body
 * to the domain type, stores it in the local database and emits it as Success; or emits Error.
 */
fun <DomainType, Dto> getNetworkBoundResourceResult(
    loadFromLocalDb: suspend () -> DomainType?,
    remoteFetcher: suspend () -> Response<Dto>,
    dataToDomainMapper: (Dto) -> DomainType,
    dataToLocalDbMapper: suspend (DomainType) -> Unit,
): Flow<NetworkResult<DomainType>> = flow {
    emit(NetworkResult.Loading(loadFromLocalDb()))
    val response = try {
        remoteFetcher()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: UNKNOWN_ERROR_MSG, UNKNOWN_ERROR_CODE))
        return@flow
    }
    if (response.isSuccessful) {
        val body = response.body()
        if (body == null) {
            emit(NetworkResult.Success(null))
        } else {
            val data = dataToDomainMapper(body)
            dataToLocalDbMapper(data)
            emit(NetworkResult.Success(data))
        }
    } else {
        emitError(response)
    }
}

/**
 * Emits Error with the message and code of the service's error body, or the unknown-error values.
 */
private suspend fun <T> FlowCollector<NetworkResult<T>>.emitError(response: Response<*>) {
    val errorBody = response.errorBody()?.string()
    val errorResponse = try {
        Gson().fromJson(errorBody, ErrorResponse::class.java)
    } catch (e: Exception) {
        null
    }
    val message: String? = errorResponse?.error ?: errorBody
    val code: String? = errorResponse?.code
    emit(
        NetworkResult.Error(
            if (message.isNullOrEmpty()) UNKNOWN_ERROR_MSG else message,
            code ?: UNKNOWN_ERROR_CODE
        )
    )
}
