/*
 * Wraps one network call for a FloAlarm in a flow that first emits Loading, then one Success or
 * Error. A thrown exception, a non-successful HTTP response and an empty body are each turned into
 * an emitted result instead of being thrown. A non-null body is optionally transformed, then
 * saved, before it is emitted. Error bodies are parsed as ErrorResponse JSON with Gson to get a
 * message and a code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloAlarm
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun getAlarmByIdNetworkResult(
  databaseQuery: (() -> FloAlarm?)? = null,
  networkApiCall: suspend () -> Response<FloAlarm?>,
  transformFromDomainType: ((dbType: FloAlarm) -> FloAlarm)? = null,
  saveCallResult: (suspend (FloAlarm) -> Unit)? = null
): Flow<NetworkResult<FloAlarm?>> = flow {
  // databaseQuery runs synchronously in the collector, and when it is absent Loading carries null.
  emit(NetworkResult.Loading(databaseQuery?.invoke()))
  val apiResponse: Result<Response<FloAlarm?>> = try {
    Result.success(networkApiCall.invoke())
  } catch (ex: Exception) {
    Result.failure(ex)
  }
  if (apiResponse.isSuccess) {
    val response = apiResponse.getOrNull()
    // The == true check also sends a null response to the error branch.
    if (response?.isSuccessful == true) {
      val data = response.body()
      if (data != null) {
        val transformedData = if (transformFromDomainType != null) {
          transformFromDomainType.invoke(data)
        } else data
        // The save runs before the Success emit, and it sits outside the try, so a throw from
        // saveCallResult leaves the flow without an Error being emitted.
        saveCallResult?.invoke(transformedData)
        emit(NetworkResult.Success(transformedData))
      } else {
        // A successful response with no body, such as a 204, yields Success(null) rather than an
        // error.
        emit(NetworkResult.Success(null))
      }
    } else {
      val errorBody = response?.errorBody()?.string()
      if (errorBody != null) {
        // If Gson parsing throws, the raw error body is used as the message. If parsing succeeds
        // but error is null or empty, the generic message is emitted instead.
        var errorMessage: String? = errorBody
        var errorCode: String? = "unknown error code"
        try {
          val gson = Gson()
          val errorResponse: ErrorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
          errorMessage = errorResponse.error
          errorCode = errorResponse.code
        } catch (ex: Exception) {
          // ignore error
        }
        if (!errorMessage.isNullOrEmpty()) {
          emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
        } else {
          emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
        }
      } else {
        emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
      }
    }
  } else {
    // This branch is only reached when networkApiCall threw, so the exception's localized message
    // becomes the error text.
    val errorMsg = apiResponse.exceptionOrNull()?.localizedMessage ?: "an unknown error occurred"
    emit(NetworkResult.Error(errorMsg, "unknown error code"))
  }
}
