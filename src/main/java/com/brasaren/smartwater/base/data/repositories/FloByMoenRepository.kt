/*
 * Wraps three account, device-provisioning and location calls to the Flo by Moen API as cold flows
 * that report progress and outcome to collectors. Each method builds its request body at once, but
 * the network call runs only when the returned flow is collected. Every flow emits Loading first,
 * then exactly one Success or Error. Error bodies are decoded the same way in all three methods.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.brasaren.smartwater.base.api.FloByMoenApiServiceV3
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.CreateFloAccountRequest
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairCompleteRequest
import com.brasaren.smartwater.base.data.remote.location.ExtraLocationInfoRequest
import com.brasaren.smartwater.base.data.remote.location.LocationResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The API service is the only collaborator the methods call. The injected genericNetworkFlow is
 * not read anywhere in this class.
 */
class FloByMoenRepository @Inject constructor(
    private val genericNetworkFlow: GenericNetworkFlow,
    private val floByMoenApiServiceV3: FloByMoenApiServiceV3
) : ViewModel() {
    /**
     * Emits Success(null) on any 2xx reply, because the declared body type is Void?. Otherwise it
     * emits an Error that carries the server's message and code, or fallbacks for them.
     */
    fun createFloAccount(
        firstName: String, lastName: String, phone: String, email: String,
        country: String, password: String
    ): Flow<NetworkResult<Void?>> {
        // Built eagerly, so the same body object is reused if the returned flow is collected more
        // than once.
        val requestBody = CreateFloAccountRequest(firstName, lastName, phone, email, country, password)
        return flow {
            // Collectors can show a spinner before the request leaves the device, since this runs
            // on each collection.
            emit(NetworkResult.Loading())
            // Only the network call itself is guarded; response handling runs outside the try
            val response = try {
                floByMoenApiServiceV3.createFloAccount(requestBody)
            } catch (e: Exception) {
                // A thrown failure, such as no connectivity or a timeout, never reaches the
                // HTTP-status branch, so it always gets the generic code.
                val errorResult = NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
                emit(errorResult)
                // Ends this flow after the single Error, so no Success can follow it.
                return@flow
            }

            if (response.isSuccessful) {
                // A successful reply with no body still counts as success and is passed on as
                // null.
                response.body()?.let { responseBody ->
                    emit(NetworkResult.Success(responseBody))
                } ?: emit(NetworkResult.Success(null))
            } else {
                // A missing error body falls through to the generic Error after the let.
                val errorNetworkResult = response.errorBody()?.string()?.let { errorResponse ->
                    val defaultErrorCode = "unknown error code"
                    // The raw body text is kept as the message, so a non-JSON reply such as plain
                    // text is still shown to the user.
                    var displayErrorMsg = errorResponse as String?
                    var errorCode: String? = defaultErrorCode

                    // If Gson throws on a body that is not a JSON object, the raw text stays as
                    // the message and the code keeps its default.
                    try {
                        val gson = Gson()
                        val errorViewObj: ErrorResponse = gson.fromJson(errorResponse, ErrorResponse::class.java)
                        displayErrorMsg = errorViewObj.error
                        errorCode = errorViewObj.code
                    } catch (ignore: Exception) {
                    }

                    // Parsed JSON without an error field sets the message to null, so it falls
                    // back to the generic text.
                    if (displayErrorMsg.isNullOrEmpty()) {
                        NetworkResult.Error(
                            "an unknown error occurred", defaultErrorCode
                        )
                    } else {
                        // For example, error "Email in use" with a null code gives Error("Email in
                        // use", "unknown error code").
                        NetworkResult.Error(displayErrorMsg, errorCode ?: defaultErrorCode)
                    }
                } ?: NetworkResult.Error("an unknown error occurred", "unknown error code")
                emit(errorNetworkResult)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same Loading, call, then Success or Error sequence as createFloAccount. Here the success
     * type is Unit?, so a 2xx reply with no body also becomes Success(null).
     */
    fun floDeviceProvisioning(
        macAddress: String,
        nickname: String,
        currentLocation: String,
        deviceType: String,
        deviceModel: String
    ) : Flow<NetworkResult<Unit?>> {
        // The location string is wrapped in the nested Location type that the pairing request
        // expects.
        val requestBody = FloValvePairCompleteRequest(
            macAddress,
            nickname,
            FloValvePairCompleteRequest.Location(currentLocation),
            deviceType,
            deviceModel
        )

        return flow {
            emit(NetworkResult.Loading())
            val response = try {
                floByMoenApiServiceV3.floDeviceProvisioning(requestBody)
            } catch (e: Exception) {
                val errorResult = NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
                emit(errorResult)
                return@flow
            }
            // Reached only after the call returned normally. Non-2xx statuses are handled by
            // decoding the error body, not by an exception.
            if(response.isSuccessful) {
                response.body()?.let { responseBody ->
                    emit(NetworkResult.Success(responseBody))
                } ?: emit(NetworkResult.Success(null))
            } else {
                val errorNetworkResult = response.errorBody()?.string()?.let { errorResponse ->
                    val defaultErrorCode = "unknown error code"
                    var displayErrorMsg = errorResponse as String?
                    var errorCode: String? = defaultErrorCode
                    try {
                        val gson = Gson()
                        val errorViewObj: ErrorResponse = gson.fromJson(errorResponse, ErrorResponse::class.java)
                        displayErrorMsg = errorViewObj.error
                        errorCode = errorViewObj.code
                    } catch (ignore: Exception) {}
                    // Uses the same fallback rules as createFloAccount: an empty or missing parsed
                    // message gives the generic text and default code.
                    if (displayErrorMsg.isNullOrEmpty()) {
                        NetworkResult.Error(
                            "an unknown error occurred",defaultErrorCode
                        )
                    } else {
                        NetworkResult.Error(displayErrorMsg, errorCode ?: defaultErrorCode)
                    }
                }
                    ?: NetworkResult.Error("an unknown error occurred", "unknown error code")
                emit(errorNetworkResult)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the address fields for the location given by locationId. On success it emits the
     * server's LocationResponse, or null when the body is empty.
     */
    fun updateLocation(
        locationId: String, country: String, address: String, city: String, postalCode: String,
        timezone: String, state: String
    ) : Flow<NetworkResult<LocationResponse?>> {
        // Named arguments bind timezone to timeZone, so the parameter order here doesn't have to
        // match the request class.
        val extraInfo = ExtraLocationInfoRequest(country = country, address = address, city = city, postalCode = postalCode,
            timeZone = timezone, state = state
        )
        return flow {
            emit(NetworkResult.Loading())
            val response = try {
                // The id goes in separately from the body, so only the extra fields are sent as
                // the request payload.
                floByMoenApiServiceV3.updateMoenLocationById(locationId, extraInfo)
            } catch (e: Exception) {
                val errorResult = NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
                emit(errorResult)
                return@flow
            }
            if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    emit(NetworkResult.Success(responseBody))
                } ?: emit(NetworkResult.Success(null))
            } else {
                val errorNetworkResult = response.errorBody()?.string()?.let { errorResponse ->
                    val defaultErrorCode = "unknown error code"
                    var displayErrorMsg = errorResponse as String?
                    var errorCode: String? = defaultErrorCode
                    try {
                        val gson = Gson()
                        val errorViewObj: ErrorResponse = gson.fromJson(errorResponse, ErrorResponse::class.java)
                        displayErrorMsg = errorViewObj.error
                        errorCode = errorViewObj.code
                    } catch (ignore: Exception) {}
                    if (displayErrorMsg.isNullOrEmpty()) {
                        NetworkResult.Error(
                            "an unknown error occurred",defaultErrorCode
                        )
                    } else {
                        NetworkResult.Error(displayErrorMsg, errorCode ?: defaultErrorCode)
                    }
                }
                    ?: NetworkResult.Error("an unknown error occurred", "unknown error code")
                // The error body is read by string() inside this flow, so flowOn(Dispatchers.IO)
                // keeps that blocking read off the collector's thread.
                emit(errorNetworkResult)
            }
        }.flowOn(Dispatchers.IO)

    }
}
