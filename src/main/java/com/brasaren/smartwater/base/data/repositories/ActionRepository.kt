package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.api.ActionApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.Action
import com.brasaren.smartwater.base.data.remote.CreateActionRequest
import com.brasaren.smartwater.base.data.remote.CreateActionResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import javax.inject.Inject

/**
 * Repository for actions.
 *
 * Uses the injected ActionApiService to send requests to the server
 * and wraps each response in a [NetworkResult] flow.
 */
class ActionRepository @Inject constructor(
    private val actionApiService: ActionApiService,
    private val genericNetworkFlow: GenericNetworkFlow,
) {
    /**
     * Method to fetch list of Actions.
     *
     * @return Return Flow of the Action list wrapped in NetworkResult.
     *
     * Produces the list of actions from the server response based on successful, or error state of request process
     */
    fun fetchActionList(): Flow<NetworkResult<List<Action>>> = genericFlowNetworkMethod(
        networkApiCall = {
            actionApiService.fetchActionList()
        }
    )

    /**
     * Method to fetch Action with Id.
     *@param actionId - id that identifies action resource we want to get
     *
     *
     * @return Return Flow of the Action wrapped in NetworkResult.
     *
     * Produces the action from the server response based on successful, or error state of request process
     */
    fun fetchAction(actionId : String): Flow<NetworkResult<Action>> = genericFlowNetworkMethod(
        networkApiCall = {
            actionApiService.fetchAction(actionId)
        }
    )

    /**
     * Method to delete a Action with Id.
     *@param actionId - id that identifies action resource we want to delete
     *
     *
     * @return Return Flow of the empty response wrapped in NetworkResult.
     *
     * Produces response from serve based on successful, or error state of request process
     */
    fun deleteAction(actionId : String): Flow<NetworkResult<Void>> = genericFlowNetworkMethod(
        networkApiCall = {
            actionApiService.deleteAction(actionId)
        }
    )

    /**
     * A generic network Flow method that uses [NetworkResult] resourceState.
     */
    private inline fun <T> genericFlowNetworkMethod(
        crossinline networkApiCall: suspend () -> Response<T>,
    ): Flow<NetworkResult<T>> {
        // Each collection emits Loading first, then exactly one Success or Error.
        return flow<NetworkResult<T>> {
            // These fallbacks are used whenever the exception or error body gives no message or
            // code.
            val errorMessage = "an unknown error occurred"
            val errorCode = "unknown error code"
            //emit initial loading result
            emit(NetworkResult.Loading(null))
            // initiate API call
            val response = try {
                networkApiCall()
            } catch (e: Exception) {
                emit(NetworkResult.Error(e.localizedMessage ?: errorMessage, errorCode))
                // Ends the flow after the error, so a failed call emits only Loading then Error.
                return@flow
            }

            // check API call response is successful
            val result: NetworkResult<T> = if (response.isSuccessful) {
                // A successful response with no body, as with the Void delete call, still yields
                // Success with null data.
                NetworkResult.Success(response.body())
            } else {
                // The error body can only be read once, so it is read into a string here and both
                // the parse and the raw-message fallback use that copy.
                val errorJson = response.errorBody()?.string()
                if (errorJson != null) {
                    // If the body can't be parsed, the raw body is used as the message
                    var errorMsg: String? = errorJson
                    // Gson result drives both fields: a parsed body sets the message to its error
                    // field and returns its code. If parsing throws, the raw body stays as the
                    // message and the fallback code is used.
                    val errorCd: String? = try {
                        val errorResponse = Gson().fromJson(errorJson, ErrorResponse::class.java)
                        errorMsg = errorResponse.error
                        errorResponse.code
                    } catch (e: Exception) {
                        errorCode
                    }
                    // A body that parsed but has a null or empty error field gets the generic
                    // message and code, dropping any parsed code.
                    if (!errorMsg.isNullOrEmpty()) {
                        NetworkResult.Error(errorMsg, errorCd ?: errorCode)
                    } else {
                        NetworkResult.Error(errorMessage, errorCode)
                    }
                } else {
                    NetworkResult.Error(errorMessage, errorCode)
                }
            }
            emit(result)

        }.flowOn(Dispatchers.IO)

    }

    /**
     * Follows the same Loading, then Success or Error sequence and the same error-body parsing as
     * genericFlowNetworkMethod.
     */
    fun createAction(createActionRequest: CreateActionRequest): Flow<NetworkResult<CreateActionResponse>> {
        return flow<NetworkResult<CreateActionResponse>> {
            val errorMessage = "an unknown error occurred"
            val errorCode = "unknown error code"

            // Initial loading result
            emit(NetworkResult.Loading(null))

            // Make the API call
            val response: Response<CreateActionResponse> = try {
                actionApiService.createAction(createActionRequest)
            } catch (e: Exception) {
                // Handle exceptions (e.g., network errors)
                emit(NetworkResult.Error(e.localizedMessage ?: errorMessage, errorCode))
                return@flow
            }

            // Handle the response
            val result: NetworkResult<CreateActionResponse> = if (response.isSuccessful) {
                // Successful response
                val body = response.body()
                // A null body still counts as Success, carrying null data.
                if (body != null) {
                    NetworkResult.Success(body)
                } else {
                    NetworkResult.Success(null) // Handle empty body case
                }
            } else {
                // Handle error response
                val errorJson = response.errorBody()?.string()
                if (errorJson != null) {
                    // If the body can't be parsed, the raw body is used as the message
                    var errorMsg: String? = errorJson
                    val errorCd: String? = try {
                        val errorResponse = Gson().fromJson(errorJson, ErrorResponse::class.java)
                        errorMsg = errorResponse.error
                        errorResponse.code
                    } catch (e: Exception) {
                        errorCode // Fallback if JSON parsing fails
                    }
                    if (!errorMsg.isNullOrEmpty()) {
                        NetworkResult.Error(errorMsg, errorCd ?: errorCode)
                    } else {
                        NetworkResult.Error(errorMessage, errorCode)
                    }
                } else {
                    NetworkResult.Error(errorMessage, errorCode)
                }
            }

            emit(result)
        }.flowOn(Dispatchers.IO)
    }
}
