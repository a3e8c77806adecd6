/*
 * Runs one network call for a list of DeviceAlert and reports it as a flow: Loading with any
 * locally queried list, then one Success or Error. The steps match the single-alarm version: catch
 * the call's exception, check the HTTP status, then transform, save and emit a non-null body.
 * Error bodies are decoded with Gson into ErrorResponse for the message and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun getAllActiveAlertsNetworkBoundResourceResult(
  databaseQuery: (() -> List<DeviceAlert>?)? = null,
  networkApiCall: suspend () -> Response<List<DeviceAlert>>,
  transformFromDomainType: ((dbType: List<DeviceAlert>) -> List<DeviceAlert>)? = null,
  saveCallResult: (suspend (List<DeviceAlert>) -> Unit)? = null
): Flow<NetworkResult<List<DeviceAlert>?>> = flow {
  emit(NetworkResult.Loading(databaseQuery?.invoke()))
  val apiResponse: Result<Response<List<DeviceAlert>>> = try {
    Result.success(networkApiCall.invoke())
  } catch (ex: Exception) {
    Result.failure(ex)
  }
  if (apiResponse.isSuccess) {
    val response = apiResponse.getOrNull()
    // The == true check also treats a null response as a failure.
    if (response?.isSuccessful == true) {
      val data = response.body()
      // body() can still be null here even though the Response type holds a non-null List.
      if (data != null) {
        val transformedData = if (transformFromDomainType != null) {
          transformFromDomainType.invoke(data)
        } else data
        // The list is saved before collectors receive it, and a failure while saving is not caught
        // here.
        saveCallResult?.invoke(transformedData)
        emit(NetworkResult.Success(transformedData))
      } else {
        emit(NetworkResult.Success(null))
      }
    } else {
      val errorBody = response?.errorBody()?.string()
      if (errorBody != null) {
        // The unparsed error body is kept as the message when Gson fails. A parsed null or empty
        // error falls back to the generic text at 134.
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
    // The error code is fixed here because a thrown exception carries no server code.
    val errorMsg = apiResponse.exceptionOrNull()?.localizedMessage ?: "an unknown error occurred"
    emit(NetworkResult.Error(errorMsg, "unknown error code"))
  }
}
