/*
 * Emits Loading with any locally cached value, then runs the API call and emits one final result.
 * A thrown call emits Error and ends the flow; a successful body is optionally transformed and
 * saved before Success. An error response becomes Error, built from its JSON body when that body
 * can be parsed.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal inline fun <A, reified T> getNetworkResult(
    noinline databaseQuery: (() -> T?)?,
    crossinline networkApiCall: suspend () -> Response<A>,
    noinline transformFromDomainType: ((A) -> T)?,
    noinline saveCallResult: (suspend (T) -> Unit)?
): Flow<NetworkResult<T>> = flow {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    val apiResponse = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        // Stops here so no second result is emitted after the error.
        return@flow
    }

    val networkResult = if (apiResponse.isSuccessful) {
        val body = apiResponse.body()
        if (body != null){
            // Without a transform, the raw body is used as the result type.
            val data = if (transformFromDomainType != null) transformFromDomainType.invoke(body) else body as T
            saveCallResult?.invoke(data)
            NetworkResult.Success(data)
        }else{
            // A successful response with no body still counts as success.
            NetworkResult.Success(null)
        }
    } else {
        val errorBody = apiResponse.errorBody()?.string()

        if (!errorBody.isNullOrEmpty()){
            var errorMsg = errorBody
            var errorCode: String?= "unknown error code"

            // If parsing throws, the raw error body text stays as the message.
            try{
                val errorRes= Gson().fromJson(errorBody, ErrorResponse::class.java)
                if (errorRes != null){
                    errorMsg = errorRes.error
                    errorCode = errorRes.code
                }
            }catch (e:Exception){
                errorCode = "unknown error code"
            }

            // A parsed response with a null or empty error field falls back to the generic
            // message.
            if (!errorMsg.isNullOrEmpty()){
                NetworkResult.Error(errorMsg, errorCode?: "unknown error code")
            }else{
                NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
        }else{
            NetworkResult.Error("an unknown error occurred", "unknown error code")
        }
    }

    emit(networkResult)
}
