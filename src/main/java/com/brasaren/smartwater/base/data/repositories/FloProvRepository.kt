/*
 * Gives one entry point for a water-device app's backend calls, local puck HTTP endpoints, a
 * device WebSocket, Firebase sign-in and Firestore status updates. Most methods pass a suspend API
 * call to genericNetworkFlow.getNetworkResult and return the Flow<NetworkResult> it builds. Socket
 * methods all go through one FloWebSocketProvider held by the instance. connectToSocket returns
 * the Channel of SocketUpdate values, and each send method writes a JSON-RPC 2.0 string through
 * that same provider. Firestore device status comes through a callbackFlow, and its snapshot
 * listener is removed when collection ends.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.api.FloApiServiceV2
import com.brasaren.smartwater.base.api.PukApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.local.LocationDao
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesRequest
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloDeviceStatus
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.model.flo.FloLocationsResponse
import com.brasaren.smartwater.base.data.model.flo.FloQueryList
import com.brasaren.smartwater.base.data.remote.flo.FloDevicePartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.SetWaterGoalRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPropertiesResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloScanListResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairCompleteRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.utils.FloWebSocketProvider
import com.brasaren.smartwater.base.utils.SocketUpdate

import java.io.File

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import org.json.JSONObject

import retrofit2.Response

class FloProvRepository @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val firebaseFirestore: FirebaseFirestore,
    private val floApiServiceV2: FloApiServiceV2,
    internal val pukApiService: PukApiService,
    private val dataStore: DataStore<Preferences>,
    private val locationDao: LocationDao,
    private val genericNetworkFlow: GenericNetworkFlow
) {
    /**
     * These strings become the "method" field of the JSON-RPC messages built below.
     */
    companion object {
        const val SOCKET_CONNECTION = "socket_connection"
        const val LOGIN = "login"
        const val GET_KERNEL_VERSION = "get_kernel_version"
        const val SET_WIFI_STA_COUNTRY = "set_wifi_sta_country"
        const val SCAN_WIFI_AP = "scan_wifi_ap"
        const val SET_WIFI_STA_CONFIG = "set_wifi_sta_config"
        const val SET_CERTIFICATES = "set_certificates"
    }

    /**
     * The provider is created here rather than injected, so connect, send, queue-size and stop
     * calls on one repository instance all act on the same socket state.
     */
    private val webSocketProvider = FloWebSocketProvider()

    /**
     * The userId and optional expand value go to the API unchanged; the lambda's call result
     * becomes the NetworkResult values on the returned Flow.
     */
    fun getFloLocationsByUserId(
        userId: String,
        expand: String? = null,
    ): Flow<NetworkResult<FloLocationsResponse>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.getLocationByUserId(userId, expand)
        }

    fun getFloLocation(
        floLocationId: String
    ): Flow<NetworkResult<FloLocationResponse>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.getLocationById(floLocationId)
        }

    /**
     * Creating and updating a location both use the same partial-update request type.
     */
    fun createFloLocation(
        floLocationPartialUpdateRequest: FloLocationPartialUpdateRequest
    ): Flow<NetworkResult<FloLocationResponse>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.locationCreate(floLocationPartialUpdateRequest)
        }

    fun updateFloLocation(
        floLocationId: String,
        floLocationPartialUpdateRequest: FloLocationPartialUpdateRequest
    ): Flow<NetworkResult<FloLocationResponse>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.locationPartialUpdate(
                floLocationId,
                floLocationPartialUpdateRequest
            )
        }

    /**
     * The caller's data string is wrapped as the only field of FloValvePairInitRequest.
     */
    fun valvePairInit(
        data: String,
    ): Flow<NetworkResult<FloValvePairInitResponse>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.valvePairInit(
                FloValvePairInitRequest(
                    data = data
                )
            )
        }

    fun detectorPairInit(): Flow<NetworkResult<FloDetectorPairInitResponse>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.detectorPairInit()
        }

    /**
     * The certificate string is passed to startSocket, and the caller reads the SocketUpdate
     * values from the Channel that startSocket returns.
     */
    fun connectToSocket(certificate: String): Channel<SocketUpdate> {
        return webSocketProvider.startSocket(certificate)
    }

    fun cancelSocketQueue() {
        webSocketProvider.cancelSocket()
    }

    fun disconnectFromSocket() {
        webSocketProvider.stopSocket()
    }

    /**
     * Every socket message uses JSON-RPC id 1, and trim() drops the raw string's leading newline
     * and indentation so the text starts with "{"; a token abc gives {"jsonrpc": "2.0", "id": 1,
     * "method": "login", "params": { "token": "abc" }}.
     */
    fun sendSocketLoginRequest(token: String) =
        webSocketProvider.sendMessage(
            """
                { "jsonrpc": "2.0", "id": 1, "method": "$LOGIN", "params": { "token": "$token" }}
            """.trim()
        )

    /**
     * The kernel version and Wi-Fi scan requests have the same shape as login and differ only in
     * the method name.
     */
    fun sendSocketKernelVersionRequest(token: String) =
        webSocketProvider.sendMessage(
            """
                { "jsonrpc": "2.0", "id": 1, "method": "$GET_KERNEL_VERSION", "params": { "token": "$token" }}
            """.trim()
        )

    fun sendSocketScanWifiRequest(token: String) =
        webSocketProvider.sendMessage(
            """
                { "jsonrpc": "2.0", "id": 1, "method": "$SCAN_WIFI_AP", "params": { "token": "$token" }}
            """.trim()
        )

    /**
     * Takes no token; the country code is fixed in the message as US.
     */
    fun sendSocketCountryRequest() =
        webSocketProvider.sendMessage(
            """
                { "jsonrpc": "2.0", "id": 1, "method": "$SET_WIFI_STA_COUNTRY", "params": { "wifi_sta_country": "US" } }
            """.trim()
        )

    // User-entered values are JSON-quoted so quotes or backslashes keep the message valid
    fun sendSocketWifiConfigRequest(ssid: String, password: String, encryption: String) =
        webSocketProvider.sendMessage(
            """
                { "jsonrpc": "2.0", "id": 1, "method": "$SET_WIFI_STA_CONFIG", "params": { "wifi_sta_ssid": ${JSONObject.quote(ssid)}, "wifi_sta_password": ${JSONObject.quote(password)}, "wifi_sta_encryption": ${JSONObject.quote(encryption)} } }
            """.trim()
        )

    /**
     * The three encoded values are placed between quotes exactly as given.
     */
    fun sendSocketCertificatesRequest(
        serverCert: String,
        clientCert: String,
        clientKey: String
    ) =
        webSocketProvider.sendMessage(
            """
                { "jsonrpc": "2.0", "id": 1, "method": "$SET_CERTIFICATES", "params": { "encoded_ca_cert": "$serverCert", "encoded_client_cert": "$clientCert", "encoded_client_key": "$clientKey" } }
            """.trim()
        )

    /**
     * Reports the provider's queue size; this class neither reads nor changes that queue.
     */
    fun getQueueSize() = webSocketProvider.getQueueSize()

    fun signOutFirebase() {
        firebaseAuth.signOut()
    }

    /**
     * Returns a Result instead of throwing, so a failed sign-in shows up as Result.Error.
     */
    suspend fun authenticateWithFirebase(token: String): Result<FirebaseUser> {
        val currentLoggedUser = firebaseAuth.currentUser
        // If a user is already signed in, that user is returned and the token goes unused.
        if (currentLoggedUser != null)
            return Result.Success(currentLoggedUser)

        // suspendCoroutine suspends until one of the Task listeners calls resume with the success
        // or error Result.
        return suspendCoroutine { cont ->
            firebaseAuth.signInWithCustomToken(token)
                .addOnSuccessListener { authResult ->
                    cont.resume(Result.Success(authResult.user!!))
                }
                .addOnFailureListener { exception ->
                    cont.resume(Result.Error(exception))
                }
        }
    }

    /**
     * Emits a FloDeviceStatus each time the Firestore document devices/<macAddress> changes; the
     * flow stays open until its collector stops.
     */
    fun observeDeviceStatus(
        macAddress: String
    ): Flow<FloDeviceStatus?> {
        return callbackFlow {
            // Attaching a listener to the document
            val listener = firebaseFirestore.collection("devices").document(macAddress)
                .addSnapshotListener { snapshot, e ->
                    // Handle changes in the document
                    snapshot?.data?.let {
                        // Snapshots that have no data send nothing, so a document that does not
                        // exist produces no emission.
                        trySend(snapshot.toObject(FloDeviceStatus::class.java))
                    }
                }

            // When the flow collector is not active, detaching the listener
            awaitClose {
                listener.remove()
            }
        }
    }

    /**
     * The location id is nested as FloValvePairCompleteRequest.Location rather than sent as a flat
     * field.
     */
    fun valvePairComplete(
        macAddress: String,
        nickname: String,
        currentLocation: String,
        deviceType: String,
        deviceModel: String
    ): Flow<NetworkResult<Unit>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.valvePairComplete(
                FloValvePairCompleteRequest(
                    macAddress = macAddress,
                    nickname = nickname,
                    location = FloValvePairCompleteRequest.Location(
                        id = currentLocation
                    ),
                    deviceModel = deviceModel,
                    deviceType = deviceType,
                )
            )
        }

    // -------- Puk local endpoints ----------

    fun getPukProperties(): Flow<NetworkResult<FloDetectorPropertiesResponse>> =
        genericNetworkFlow.getNetworkResult {
            // These puck calls use pukApiService instead of floApiServiceV2; they follow the same
            // Flow<NetworkResult> wrapping.
            pukApiService.getPuckProps()
        }

    fun getPukScanList(): Flow<NetworkResult<FloScanListResponse>> =
        genericNetworkFlow.getNetworkResult {
            pukApiService.getScanList()
        }

    /**
     * The JsonObject body is passed through unchanged, and the reply stays an untyped JsonObject.
     */
    fun pairPuk(body: JsonObject): Flow<NetworkResult<JsonObject>> =
        genericNetworkFlow.getNetworkResult {
            pukApiService.pairPuck(body)
        }

    fun reconfigurePuck(body: JsonObject): Flow<NetworkResult<JsonObject>> =
        genericNetworkFlow.getNetworkResult {
            pukApiService.reconfigurePuck(body)
        }

    fun disconnectPuk(): Flow<NetworkResult<JsonObject>> =
        genericNetworkFlow.getNetworkResult {
            pukApiService.puckDisconnect()
        }

    fun firmwareUpdatePuk(file: File): Flow<NetworkResult<JsonObject>> =
        genericNetworkFlow.getNetworkResult {
            // The File is handed to firmwareUpdatePukCall, and that call's result is wrapped in
            // the returned Flow.
            firmwareUpdatePukCall(file)
        }

    fun deleteDevice(deviceId: String): Flow<NetworkResult<Void>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.deleteDevice(deviceId)
        }

    /**
     * This suspend variant returns the raw Retrofit Response, so the caller checks its status code
     * and body itself; getDeviceByMacFlow makes the same call through genericNetworkFlow.
     */
    suspend fun getDeviceByMac(macAddress: String): Response<FloDevice> = floApiServiceV2.getDeviceByMac(macAddress)
    fun getDeviceByMacFlow(macAddress: String): Flow<NetworkResult<FloDevice>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.getDeviceByMac(macAddress)
        }

    /**
     * This overload sends a list type and an optional language; the one below sends a filter map
     * and returns FloQueryList.
     */
    fun getList(listType: String, lang: String? = null): Flow<NetworkResult<FloList>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.getList(listType, lang)
        }

    fun getList(filters: Map<String, String>): Flow<NetworkResult<FloQueryList>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.getList(filters)
        }

    fun devicePartialUpdate(
        deviceId: String,
        request: FloDevicePartialUpdateRequest
    ): Flow<NetworkResult<FloDevice>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.devicePartialUpdate(deviceId, request)
        }

    fun setWaterGoal(goalValue: Number): Flow<NetworkResult<FloLocationResponse>> =
        genericNetworkFlow.getNetworkResult {
            // Finds the API location id in two steps: the selected local id is read from the
            // DataStore, then that id's row in locationDao supplies floLocationId. For example, if
            // the selected id is L1 and L1's row has floLocationId F9, the goal is sent for F9.
            floApiServiceV2.setWaterGoal(
                id = dataStore.getSelectedLocation()
                    .let { selectedLocationId ->
                        locationDao.locationById(selectedLocationId ?: "")
                            .floLocationId ?: ""
                    },
                setWaterGoalRequest = SetWaterGoalRequest(goalValue)
            )
        }

    // -------- Action Rules endpoints (V2 API) ----------

    fun getActionRules(deviceId: String): Flow<NetworkResult<FloActionRulesResponse>> =
        genericNetworkFlow.getNetworkResult {
            // The action-rule calls are all keyed by deviceId; reading and updating return
            // FloActionRulesResponse.
            floApiServiceV2.getActionRules(deviceId)
        }

    fun updateActionRules(
        deviceId: String,
        request: FloActionRulesRequest
    ): Flow<NetworkResult<FloActionRulesResponse>> =
        genericNetworkFlow.getNetworkResult {
            floApiServiceV2.updateActionRules(deviceId, request)
        }

    fun deleteActionRule(
        deviceId: String,
        ruleId: String
    ): Flow<NetworkResult<Unit>> =
        genericNetworkFlow.getNetworkResult {
            // Deletes one rule, chosen by ruleId, under the given device, and the Flow carries
            // Unit when the call succeeds.
            floApiServiceV2.deleteActionRule(deviceId, ruleId)
        }
}
