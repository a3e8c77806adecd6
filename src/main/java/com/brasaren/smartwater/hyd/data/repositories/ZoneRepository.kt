/*
 * Wraps four zone endpoints of HydApiService as cold flows of NetworkResult: uploading and
 * deleting zone media, updating a zone, and removing a sensor from it. Every method takes the same
 * steps: emit Loading, make the call, then emit a single Success or Error. A non-2xx answer
 * becomes an Error by reading its error body as ErrorResponse JSON, with generic text as the
 * fallback. The flows share no state beyond the injected service, and each collection sends a
 * fresh request on Dispatchers.IO.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.api.HydApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.hyd.CreateZoneMediaResponse
import com.brasaren.smartwater.base.data.remote.hyd.DeleteZoneMediaRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneMediaRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Built by injection. Nothing here caches results, so calling a method twice, or collecting one
 * flow twice, sends the request twice.
 */
class ZoneRepository @Inject constructor(
    private val hydApiService: HydApiService,
    private val genericNetworkFlow: GenericNetworkFlow
) {

    /**
     * On success the upload emits the parsed CreateZoneMediaResponse. body() may be null even on
     * success and is passed through unchanged.
     */
    fun uploadMedia(
        deviceId: String,
        zoneId: String,
        zoneMediaRequest: ZoneMediaRequest
    ): Flow<NetworkResult<CreateZoneMediaResponse>> = flow {
        // Loading goes out before the request so a collector can show progress; its payload is
        // null because nothing is known yet.
        emit(NetworkResult.Loading(null))
        // Only failures of the call itself become an error result
        val response = try {
            hydApiService.uploadZoneMedia(deviceId, zoneId, zoneMediaRequest)
        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            // Ends the flow with the Error as its last value. The try expression needs this branch
            // to leave, since it has no response to yield.
            return@flow
        }
        if (response.isSuccessful) {
            emit(NetworkResult.Success(response.body()))
        } else {
            // string() reads the whole error body, and the result is kept in this local. Every
            // later step parses and reuses this one copy.
            val errorBody = response.errorBody()?.string()
            if (errorBody != null) {
                // The raw body is the default message. Text that isn't JSON, such as a plain-text
                // error page, still reaches the collector, paired with "unknown error code".
                var errorMessage: String? = errorBody
                var errorCode: String? = "unknown error code"
                // Gson throws on a body that isn't a JSON object. It returns null for an empty
                // body, and reading error from that null then fails too. Either way the catch
                // keeps the defaults. If parsing succeeds but the error field is missing, the
                // message becomes null.
                try {
                    val errorResponse =
                        Gson().fromJson(errorBody, ErrorResponse::class.java)
                    errorMessage = errorResponse.error
                    errorCode = errorResponse.code
                } catch (ignored: Exception) {
                }
                // Example: {"error":"busy","code":"E1"} gives Error("busy","E1"). {"code":"E1"}
                // leaves the message null, so the generic text is emitted with "unknown error
                // code" and E1 is dropped. An empty body also ends in the generic branch.
                if (!errorMessage.isNullOrEmpty()) {
                    emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
                } else {
                    emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
                }
            } else {
                // errorBody == null
                emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same steps as uploadMedia, for the delete endpoint. The response type is Void, so Success
     * carries null.
     */
    fun deleteMedia(
        deviceId: String,
        zoneId: String,
        deleteZoneMediaRequest: DeleteZoneMediaRequest
    ): Flow<NetworkResult<Void?>> = flow {
        emit(NetworkResult.Loading(null))
        // Only failures of the call itself become an error result
        val response = try {
            hydApiService.deleteZoneMedia(deviceId, zoneId, deleteZoneMediaRequest)
        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            return@flow
        }
        if (response.isSuccessful) {
            emit(NetworkResult.Success(response.body()))
        } else {
            val errorBody = response.errorBody()?.string()
            if (errorBody != null) {
                var errorMessage: String? = errorBody
                var errorCode: String? = "unknown error code"
                try {
                    val errorResponse =
                        Gson().fromJson(errorBody, ErrorResponse::class.java)
                    errorMessage = errorResponse.error
                    errorCode = errorResponse.code
                } catch (ignored: Exception) {
                }
                if (!errorMessage.isNullOrEmpty()) {
                    emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
                } else {
                    emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
                }
            } else {
                // errorBody == null
                emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Update has the same Loading-then-result shape. Collectors should treat Success(null) as
     * done, since there is no payload to read.
     */
    fun updateZone(
        deviceId: String,
        zoneId: String,
        zoneRequest: ZoneRequest
    ): Flow<NetworkResult<Void?>> = flow {
        emit(NetworkResult.Loading(null))
        // Only failures of the call itself become an error result
        val response = try {
            hydApiService.updateZone(deviceId, zoneId, zoneRequest)
        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            return@flow
        }
        if (response.isSuccessful) {
            emit(NetworkResult.Success(response.body()))
        } else {
            val errorBody = response.errorBody()?.string()
            if (errorBody != null) {
                var errorMessage: String? = errorBody
                var errorCode: String? = "unknown error code"
                try {
                    val errorResponse =
                        Gson().fromJson(errorBody, ErrorResponse::class.java)
                    errorMessage = errorResponse.error
                    errorCode = errorResponse.code
                } catch (ignored: Exception) {
                }
                if (!errorMessage.isNullOrEmpty()) {
                    emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
                } else {
                    emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
                }
            } else {
                // errorBody == null
                emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Takes only ids, no request object. Its error handling matches the other three methods line
     * for line.
     */
    fun removeSensorFromZone(
        deviceId: String,
        zoneId: String,
        sensorId: String
    ): Flow<NetworkResult<Void?>> = flow {
        emit(NetworkResult.Loading(null))
        // Only failures of the call itself become an error result
        val response = try {
            hydApiService.removeSensorFromZone(deviceId, zoneId, sensorId)
        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            return@flow
        }
        if (response.isSuccessful) {
            // Success here means a 2xx status; body() of a Void response is null.
            emit(NetworkResult.Success(response.body()))
        } else {
            val errorBody = response.errorBody()?.string()
            if (errorBody != null) {
                var errorMessage: String? = errorBody
                var errorCode: String? = "unknown error code"
                try {
                    val errorResponse =
                        Gson().fromJson(errorBody, ErrorResponse::class.java)
                    errorMessage = errorResponse.error
                    errorCode = errorResponse.code
                } catch (ignored: Exception) {
                }
                if (!errorMessage.isNullOrEmpty()) {
                    emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
                } else {
                    emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
                }
            } else {
                // errorBody == null
                emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
            }
        }
    }.flowOn(Dispatchers.IO)
}
