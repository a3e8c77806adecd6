/*
 * Drives a water detector through provisioning: it sends Wi-Fi and account details to the device,
 * polls the device's properties, can push a firmware file, disconnects the device, and then
 * confirms and configures it through the cloud. Progress goes to the UI through one StateFlow of
 * FloPairingState. The current phase lives in currentPairingStatus. Repository callbacks running
 * in externalScope write it, and a Runnable on a dedicated HandlerThread reads it every 15 seconds
 * to choose the next call. initialize must run first, because most network steps return without
 * doing anything until externalScope is set. startPairing then sends the pair request and starts
 * the loop, and stopLoop ends the loop on success, on error or in onDestroy.
 */
package com.brasaren.smartwater.ui.provisioning.flo.utils

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.flo.FloDevicePartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPropertiesResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloScanListResponse
import com.brasaren.smartwater.base.data.repositories.FloProvRepository
import com.brasaren.smartwater.ui.provisioning.flo.FloPairingState
import com.brasaren.smartwater.ui.provisioning.flo.utils.SWDProvisioningHelper.SWDPairingStatus.*
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Registered as a lifecycle observer so that destroying its owner also stops the polling thread.
 */
class SWDProvisioningHelper @Inject constructor(
    private val repository: FloProvRepository
) : DefaultLifecycleObserver {

    /**
     * isConnectedStatus treats DISCONNECTED and the CHECK_* and CONFIGURE_* values as cloud-side
     * phases; for every other value the loop re-reads the device properties.
     */
    enum class SWDPairingStatus() {
        GET_PROPERTIES,

        READY_TO_PAIR,
        READY_FOR_FIRMWARE_UPDATE,

        PAIRING,
        UPDATING_FIRMWARE,

        DISCONNECT,
        DISCONNECTED,

        CHECK_DEVICE_LOADING,
        CHECK_DEVICE_SUCCESS,
        CHECK_DEVICE_FAIL,

        CONFIGURE_LOADING,
        CONFIGURE_SUCCESS,
        CONFIGURE_FAIL,

        ERROR
    }

    companion object {
        /**
         * The first loop run happens 15 s after start and the nth run at about 15·n s. A run that
         * never reaches CONFIGURE_SUCCESS reports Error on run 19, roughly 285 s after the start.
         */
        private const val DEFAULT_DELAY_MILLIS = 15000L // ms
        private const val MAX_ATTEMPTS = 18
        private const val SWD_PROV_TAG = "SWD-Provisioning::"

        /**
         * Compared against ledPattern in readSWDProperties to choose between resending the pair
         * request, disconnecting or announcing READY_TO_PAIR.
         */
        private const val SWD_LED_READY_TO_PAIR = "led_purple_solid"
        private const val SWD_LED_PAIRING = "led_blue_purple_blink_slow"

        /**
         * Compared against the pairingState field of the properties response.
         */
        private const val SWD_STATE_PAIRED = "paired"
        private const val SWD_STATE_AUTH = "authenticating"
        /**
         * Matched as a prefix of the properties error message. A match emits ReconnectToHome and
         * starts the cloud check. It is also a ledPattern case that does nothing.
         */
        private const val SWD_CONNECT_ERROR = "failed to connect to /192.168.4.1"

        /**
         * Exact string comparison, so any fwName other than this value leads to
         * READY_FOR_FIRMWARE_UPDATE, whatever its version order.
         */
        private const val SWD_CURRENT_FIRMWARE = "1.2.1"
    }

    /**
     * Holds only the latest state, so a collector that subscribes late sees just the most recent
     * step. startSWDLoop resets it to Loading(0).
     */
    private val _status: MutableStateFlow<FloPairingState> =
        MutableStateFlow(FloPairingState.Loading(0))

    val status: StateFlow<FloPairingState>
        get() = _status

    /**
     * startSWDLoop starts it only when handler and runnable are both null. stopLoop quits it.
     */
    private val handlerThread = HandlerThread("swd check thread")
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Counts loop runs. startSWDLoop resets it to 0, and it is also logged by the cloud check.
     */
    private var currentAttempt = 0

    /**
     * Volatile because coroutines in externalScope write it while the handler thread reads it.
     */
    @Volatile
    private var currentPairingStatus: SWDPairingStatus = SWDPairingStatus.GET_PROPERTIES
    /**
     * Its token and id go into the pair request body. When it is null, those fields are sent as
     * empty strings.
     */
    private var swdSecrets: FloDetectorPairInitResponse? = null
    /**
     * The last properties response that had no error. Its deviceId is the MAC used for the cloud
     * lookup, and the lookup uses "" if no properties have been read yet.
     */
    private var currentProperties: FloDetectorPropertiesResponse? = null
    /**
     * Filled by a successful cloud lookup and handed to the UI in Success by finalize.
     */
    private var floDevice: FloDevice? = null
    /**
     * Checked with isInitialized before each launch in most methods.
     */
    private lateinit var externalScope: CoroutineScope

    // pairing in progress...
    private var ssid: String = ""
    private var encryption: String = ""
    private var password: String = ""
    private var deviceModel: String = ""
    private var nickname: String = ""
    /**
     * The cloud device id from checkDeviceCloudStatus, used as the target of the partial update in
     * configureDevice.
     */
    private var deviceId: String = ""
    private var deviceType: String = ""

    private var locationId: String = ""
    private var isFromSettings: Boolean = false
    /**
     * Set only by readyForFirmwareUpdate. It decides what finalize emits and which branch
     * onDeviceDisconnected takes, and it stops disconnectSWD from falling back to the cloud check.
     */
    private var isFirmwareUpdateFromSettings: Boolean = false

    /**
     * Last repository error message; it is cleared on each successful pair or properties call.
     */
    private var errorMsg: String = ""

    /**
     * Must be called before the pairing or property calls; without externalScope they only update
     * the phase and return. startPairing overwrites swdSecrets and isFromSettings again.
     */
    fun initialize(swdSecrets: FloDetectorPairInitResponse, externalScope: CoroutineScope, isFromSettings: Boolean) {
        this.swdSecrets = swdSecrets
        this.externalScope = externalScope
        this.isFromSettings = isFromSettings
    }

    fun startPairing(
        ssid: String,
        password: String,
        encryption: String,
        locationId: String,
        deviceModel: String,
        deviceType: String,
        nickname: String,
        swdSecrets: FloDetectorPairInitResponse,
        isFromSettings: Boolean
    ) {
        // The fields must be stored before pairSWD runs, because it reads them synchronously to
        // build the request body.
        this.ssid = ssid
        this.password = password
        this.encryption = encryption
        this.locationId = locationId
        this.deviceModel = deviceModel
        this.deviceType = deviceType
        this.nickname = nickname
        this.swdSecrets = swdSecrets
        this.isFromSettings = isFromSettings

        // Sends the pair request immediately. The loop's first check follows DEFAULT_DELAY_MILLIS
        // later.
        pairSWD()
        startSWDLoop()
    }

    private fun startSWDLoop() {
        // Keeps a second startPairing from creating another handler or starting the thread again,
        // though pairSWD has already been resent by then.
        if (handler != null || runnable != null) {
            return
        }
        _status.value = FloPairingState.Loading(0)
        currentAttempt = 0
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        runnable = Runnable {
            // The counter rises before the limit check, so run 19 is the first one over
            // MAX_ATTEMPTS. Reaching CONFIGURE_SUCCESS exempts a run from the limit.
            currentAttempt++
            if (currentPairingStatus != SWDPairingStatus.CONFIGURE_SUCCESS && currentAttempt > MAX_ATTEMPTS) {
                Timber.e("$SWD_PROV_TAG Status check loop: $currentPairingStatus, maximum attempts reached!.")

                _status.value = FloPairingState.Error
                setPairingStatus(SWDPairingStatus.ERROR)
                stopLoop()
            } else {
                Timber.d("$SWD_PROV_TAG Status check loop: ${currentPairingStatus.name}, attempt: $currentAttempt/$MAX_ATTEMPTS")
                // Integer percentage: run 1 gives 100/18 = 5, run 9 gives 50, and run 18 gives
                // 100.
                val progress = ((currentAttempt * 100) / (MAX_ATTEMPTS))
                _status.value = FloPairingState.Loading(progress)

                // In device-side phases the loop re-reads the properties with isVerificationLoop
                // true. A device that is not yet paired and shows the ready LED therefore leaves
                // the state unchanged, while a paired device gets disconnected.
                if (isConnectedStatus()) {
                    getSWDProperties(isVerificationLoop = true)
                } else {
                    // if CHECK phases, skip properties check
                    when (currentPairingStatus) {
                        // While the device is being looked up in the cloud, each tick repeats the
                        // lookup until it finds a connected device.
                        SWDPairingStatus.CHECK_DEVICE_LOADING,
                        SWDPairingStatus.CHECK_DEVICE_FAIL,
                         SWDPairingStatus.UPDATING_FIRMWARE
                            -> checkDeviceCloudStatus()
                        // Covers a lookup that succeeded but whose follow-up step has to be run
                        // again on this tick.
                        SWDPairingStatus.CHECK_DEVICE_SUCCESS -> {
                            if (isFromSettings) {
                                finalize()
                            } else {
                                configureDevice()
                            }
                        }
                        // Loading or failed partial updates are resent on every tick until one
                        // succeeds or the attempt limit is hit.
                        SWDPairingStatus.CONFIGURE_LOADING,
                        SWDPairingStatus.CONFIGURE_FAIL -> {
                            configureDevice()
                        }
                        // Returning here skips the repost below, so no further run is scheduled.
                        // finalize also stops the loop.
                        SWDPairingStatus.CONFIGURE_SUCCESS -> {
                            finalize()
                            return@Runnable
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
                Timber.d("$SWD_PROV_TAG Status check loop. Next check in: $DEFAULT_DELAY_MILLIS ms.")
                // Reposting happens only in this branch, so the error branch above ends the
                // polling.
                handler?.postDelayed(runnable!!, DEFAULT_DELAY_MILLIS)
            }
        }
        // The first run is delayed rather than immediate, which gives the pair request time to
        // reach the device.
        handler?.postDelayed(runnable!!, DEFAULT_DELAY_MILLIS)
    }

    /**
     * True for GET_PROPERTIES, READY_TO_PAIR, READY_FOR_FIRMWARE_UPDATE, PAIRING,
     * UPDATING_FIRMWARE, DISCONNECT and ERROR, the phases in which the loop talks to the device
     * directly.
     */
    private fun isConnectedStatus() =
        (
                currentPairingStatus != SWDPairingStatus.DISCONNECTED &&
                        currentPairingStatus != SWDPairingStatus.CHECK_DEVICE_SUCCESS &&
                        currentPairingStatus != SWDPairingStatus.CHECK_DEVICE_LOADING &&
                        currentPairingStatus != SWDPairingStatus.CHECK_DEVICE_FAIL &&
                        currentPairingStatus != SWDPairingStatus.CONFIGURE_LOADING &&
                        currentPairingStatus != SWDPairingStatus.CONFIGURE_SUCCESS &&
                        currentPairingStatus != SWDPairingStatus.CONFIGURE_FAIL
                )

    /**
     * Clears every pending post and quits the thread. It does nothing if the loop never started,
     * and a RuntimeException is printed instead of thrown.
     */
    private fun stopLoop() {
        Timber.d("$SWD_PROV_TAG stopLoop()...")
        try {
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
                handler!!.removeCallbacks(runnable!!)
                handlerThread.quit()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * A settings firmware update emits FirmwareUpdateSuccess; everything else emits Success with
     * the cloud device. Setting CONFIGURE_SUCCESS afterwards keeps any run already in progress
     * from reporting the attempt-limit error.
     */
    private fun finalize() {
        if (isFirmwareUpdateFromSettings) {
            Timber.d("$SWD_PROV_TAG SWD Firmware update Success!.")
            _status.value = FloPairingState.FirmwareUpdateSuccess
        } else {
            Timber.d("$SWD_PROV_TAG SWD provisioning Success!.")
            _status.value = FloPairingState.Success(floDevice = floDevice, finalize = true)
        }
        setPairingStatus(SWDPairingStatus.CONFIGURE_SUCCESS)
        stopLoop()
    }

    private fun setPairingStatus(pairingStatus: SWDPairingStatus) {
        currentPairingStatus = pairingStatus
    }

    /**
     * The phase is set to GET_PROPERTIES before the launch, so the loop keeps treating the device
     * as connected while the request is in flight. The three flags pass unchanged to
     * readSWDProperties.
     */
    fun getSWDProperties(
        isVerificationLoop: Boolean = false,
        isProvisioningFirmwareUpdate: Boolean = false,
        isFirmwareUpdateFromSettings: Boolean = false
    ) {
        Timber.d("$SWD_PROV_TAG sending $GET_PROPERTIES now...")
        setPairingStatus(GET_PROPERTIES)

        if (!::externalScope.isInitialized) return
        externalScope.launch {
            repository.getPukProperties().collect { result ->
                if (result is NetworkResult.Success) {
                    val data = result.data
                    Timber.d("$SWD_PROV_TAG getSWDProperties(): ${data?.result}")
                    data?.let {
                        errorMsg = ""
                        readSWDProperties(it, isVerificationLoop, isProvisioningFirmwareUpdate, isFirmwareUpdateFromSettings)
                    } ?: kotlin.run {
                        Timber.e("$SWD_PROV_TAG getSWDProperties(): Cannot obtain properties from result.")
                    }
                } else if (result is NetworkResult.Loading) {
                    Timber.d("$SWD_PROV_TAG getSWDProperties() loading...")
                } else if (result is NetworkResult.Error) {
                    Timber.e("$SWD_PROV_TAG getSWDProperties() fail: " + result.errorCode + " - " + result.errorMessage)
                    errorMsg = result.errorMessage

                    val msg = result.errorMessage
                    // Only the connect failure moves the flow to the cloud check. Other errors are
                    // just recorded, and the next tick retries.
                    if (msg.startsWith(SWD_CONNECT_ERROR)) {
                        _status.value = FloPairingState.ReconnectToHome
                        checkDeviceCloudStatus()
                    }
                }
            }
        }
    }

    /**
     * Turns one properties response into the next step. Any non-empty error field ends processing
     * without touching the phase or the state.
     */
    private fun readSWDProperties(
        response: FloDetectorPropertiesResponse,
        isVerificationLoop: Boolean,
        isProvisioningFirmwareUpdate: Boolean,
        isFirmwareUpdateFromSettings: Boolean
    ) {
        if (response.error.isNullOrEmpty().not()) return

        Timber.d("$SWD_PROV_TAG ledPattern: ${response.result.ledPattern} - state: ${response.result.pairingState}")
        currentProperties = response

        // The firmware check comes before the LED check, so an outdated device always asks for an
        // update first. The flag passed to FirmwareUpdateLoading is true only during first-time
        // provisioning.
        if (response.result.fwName != SWD_CURRENT_FIRMWARE) {
            setPairingStatus(SWDPairingStatus.READY_FOR_FIRMWARE_UPDATE)
            _status.value = FloPairingState.FirmwareUpdateLoading(!isFromSettings)
            return
        }

        // For example, a pairing LED with a state other than authenticating resends the pair
        // request. A ready LED with the paired state and no firmware flag disconnects the device.
        // A ready LED in any other case announces READY_TO_PAIR only outside the verification loop
        // or during a firmware update. Any other LED pattern does nothing.
        when (response.result.ledPattern) {
            SWD_LED_PAIRING -> {
                if (response.result.pairingState != SWD_STATE_AUTH)
                    pairSWD()
            }
            SWD_LED_READY_TO_PAIR -> {
                if (response.result.pairingState == SWD_STATE_PAIRED && !isProvisioningFirmwareUpdate && !isFirmwareUpdateFromSettings) {
                    Timber.d("$SWD_PROV_TAG ledPattern: $SWD_LED_READY_TO_PAIR disconnecting device")
                    disconnectSWD()
                } else if (!isVerificationLoop || isProvisioningFirmwareUpdate || isFirmwareUpdateFromSettings) {
                    Timber.d("$SWD_PROV_TAG ledPattern: $SWD_LED_READY_TO_PAIR setting pairing status ready to pair")
                    setPairingStatus(SWDPairingStatus.READY_TO_PAIR)
                    _status.value = FloPairingState.Success()
                }
            }
            SWD_CONNECT_ERROR -> { }
        }
    }

    /**
     * A suspend function that runs in the caller's coroutine, so it does not need externalScope.
     * Null data is replaced by an empty list marked "No data", so the UI still receives Success.
     */
    suspend fun getSWDScanList() {
        repository.getPukScanList().collect { result ->
            if (result is NetworkResult.Success) {
                result.data?.let {
                    Timber.d("$SWD_PROV_TAG getSWDScanList(): $it")
                    _status.value = FloPairingState.Success(wifiList = it)
                } ?: kotlin.run {
                    Timber.e("$SWD_PROV_TAG setSWDScanList() fail: Empty list.")
                    _status.value = FloPairingState.Success(wifiList = FloScanListResponse(error = "No data", result = emptyList()))
                }
            } else if (result is NetworkResult.Loading) {
                Timber.d("$SWD_PROV_TAG getSWDScanList() loading...")
            } else if (result is NetworkResult.Error) {
                Timber.e("$SWD_PROV_TAG getSWDScanList() fail: " + result.errorCode + " - " + result.errorMessage)
                _status.value = FloPairingState.Error
            }
        }
    }

    /**
     * Builds the provisioning body. A settings flow sends only the device uuid and uses
     * reconfigurePuck; first-time provisioning sends the location, nickname, type and model and
     * uses pairPuk.
     */
    private fun pairSWD() {
        Timber.d("$SWD_PROV_TAG initializing $PAIRING now...")
        setPairingStatus(PAIRING)

        val provisionBody = JsonObject()
        provisionBody.addProperty("cloud_hostname", "cloud-gateway.example")
        provisionBody.addProperty("api_access_token", swdSecrets?.token ?: "")
        provisionBody.addProperty("wifi_ssid", ssid)
        provisionBody.addProperty("wifi_password", password)
        provisionBody.addProperty("wifi_encryption", encryption)

        if (isFromSettings) {
            provisionBody.addProperty("device_uuid", swdSecrets?.id ?: "")
        } else {
            provisionBody.addProperty("location_id", locationId)
            provisionBody.addProperty("nickname", nickname)
            provisionBody.addProperty("device_type", deviceType)
            provisionBody.addProperty("device_model", deviceModel)
        }

        // Keep the token and the Wi-Fi password out of the log
        val loggedBody = provisionBody.deepCopy()
        loggedBody.addProperty("api_access_token", "***")
        loggedBody.addProperty("wifi_password", "***")
        Timber.d("$SWD_PROV_TAG send: $loggedBody")

        if (!::externalScope.isInitialized) return
        externalScope.launch {
            val flow: Flow<NetworkResult<JsonObject>>
            if (isFromSettings) {
                Timber.d("$SWD_PROV_TAG sending reconfigurePuck() now...")
                flow = repository.reconfigurePuck(provisionBody)
            } else {
                Timber.d("$SWD_PROV_TAG sending pairPuk() now...")
                flow = repository.pairPuk(provisionBody)
            }

            // A successful pair reads the properties at once, outside the verification loop, so
            // READY_TO_PAIR can be announced. A failure is only recorded; a later properties read
            // may resend the request through the LED check.
            flow.collect { result ->
                if (result is NetworkResult.Success) {
                    Timber.d("$SWD_PROV_TAG pairSWD() Success: ${result.data}")
                    errorMsg = ""
                    getSWDProperties()
                } else if (result is NetworkResult.Loading) {
                    Timber.d("$SWD_PROV_TAG pairSWD() loading...")
                } else if (result is NetworkResult.Error) {
                    Timber.e("$SWD_PROV_TAG pairSWD() fail: " + result.errorCode + " - " + result.errorMessage)
                    errorMsg = result.errorMessage
                }
            }
        }
    }

    /**
     * The flag is stored first because disconnectSWD, onDeviceDisconnected and finalize read it
     * later. A settings update that succeeds goes on to disconnect and then finalize; during
     * provisioning it only emits FirmwareUpdateSuccess.
     */
    internal fun readyForFirmwareUpdate(file: File, isFirmwareUpdateFromSettings: Boolean) {
        this.isFirmwareUpdateFromSettings = isFirmwareUpdateFromSettings
        Timber.d("$SWD_PROV_TAG initializing $UPDATING_FIRMWARE now...")
        setPairingStatus(UPDATING_FIRMWARE)

        if (!::externalScope.isInitialized) return
        externalScope.launch {
            val flow = repository.firmwareUpdatePuk(file)
            flow.collect { result ->
                if (result is NetworkResult.Error) {
                    Timber.e("$SWD_PROV_TAG pairSWD() fail: " + result.errorCode + " - " + result.errorMessage)
                    errorMsg = result.errorMessage

                    _status.value = FloPairingState.FirmwareUpdateError
                } else
                    if (result is NetworkResult.Loading) {
                        Timber.d("$SWD_PROV_TAG readyForFirmwareUpdate() loading...")

                        // The flag is true when the update is not coming from settings, which
                        // matches the value readSWDProperties emits for first-time provisioning.
                        _status.value = FloPairingState.FirmwareUpdateLoading(!isFirmwareUpdateFromSettings)
                    } else
                        if (result is NetworkResult.Success) {
                            Timber.d("$SWD_PROV_TAG readyForFirmwareUpdate() success...")

                            if (isFirmwareUpdateFromSettings) {
                                disconnectSWD()
                            } else {
                                Timber.d("$SWD_PROV_TAG updateSWDFirmware():: not coming from settings......")
                                _status.value = FloPairingState.FirmwareUpdateSuccess
                            }
                        }
            }
        }
    }

    /**
     * On success it moves to DISCONNECTED and continues in onDeviceDisconnected. On failure it
     * falls back to the cloud lookup, except during a settings firmware update, where the state
     * stays unchanged.
     */
    fun disconnectSWD() {
        Timber.d("$SWD_PROV_TAG sending $DISCONNECT now...")
        setPairingStatus(DISCONNECT)

        if (!::externalScope.isInitialized) return
        externalScope.launch {
            val flow = repository.disconnectPuk()
            flow.collect { result ->
                if (result is NetworkResult.Success) {
                    Timber.d("$SWD_PROV_TAG disconnectSWD() Success: ${result.data}")
                    setPairingStatus(DISCONNECTED)

                    onDeviceDisconnected()
                } else if (result is NetworkResult.Loading) {
                    Timber.d("$SWD_PROV_TAG disconnectSWD() loading...")
                } else if (result is NetworkResult.Error) {
                    Timber.e("$SWD_PROV_TAG disconnectSWD() fail: " + result.errorCode + " - " + result.errorMessage)

                    // Unless this is a firmware update from settings, fall back to the cloud status check
                    if (!isFirmwareUpdateFromSettings)
                        checkDeviceCloudStatus()
                }
            }
        }
    }

    /**
     * Does nothing unless the phase is DISCONNECTED, so calling it in any other phase is harmless
     * to the flow.
     */
    fun onDeviceDisconnected() {
        // Once disconnected, either finish the firmware update or look the device up in the cloud
        if (currentPairingStatus == DISCONNECTED) {
            if (isFirmwareUpdateFromSettings) {
                Timber.d("$SWD_PROV_TAG Device disconnected. firmware update completed, finalizing.....")
                finalize()
            } else {
                Timber.d("$SWD_PROV_TAG Device disconnected. Checking state in cloud...")
                _status.value = FloPairingState.ReconnectToHome

                checkDeviceCloudStatus()
            }
        }
    }

    /**
     * Looks the device up by the MAC from the last properties. A connected match stores the device
     * and id, then finalizes in the settings flow or configures it otherwise. While isFinal is
     * false, a missing or offline device and errors leave the phase unchanged, so the loop retries
     * on the next tick.
     */
    private fun checkDeviceCloudStatus(isFinal: Boolean = false) {
        if (!::externalScope.isInitialized) return
        externalScope.launch {
            val macAddress: String = currentProperties?.result?.deviceId ?: ""

            Timber.d("$SWD_PROV_TAG attempt to pair: $currentAttempt")
            Timber.d("$SWD_PROV_TAG check by MacAddress: $macAddress...")
            repository.getDeviceByMacFlow(macAddress).collect { result ->
                if (result is NetworkResult.Success) {
                    if (result.data != null && result.data.isConnected) {
                        deviceId = result.data.id ?: ""
                        floDevice = result.data
                        Timber.d("$SWD_PROV_TAG Device found: $deviceId")
                        Timber.d("$SWD_PROV_TAG $CHECK_DEVICE_SUCCESS! (success)")
                        setPairingStatus(CHECK_DEVICE_SUCCESS)

                        if (isFromSettings) {
                            finalize()
                        } else {
                            configureDevice()
                        }
                    } else if (isFinal) {
                        Timber.e("$SWD_PROV_TAG $CHECK_DEVICE_FAIL (fail)")
                        setPairingStatus(CHECK_DEVICE_FAIL)

                        _status.value = FloPairingState.Error
                    }
                } else if (result is NetworkResult.Loading) {
                    Timber.d("$SWD_PROV_TAG $CHECK_DEVICE_LOADING (loading)")
                    // Setting this phase makes the loop keep repeating the lookup instead of
                    // reading the device properties.
                    setPairingStatus(CHECK_DEVICE_LOADING)
                } else if (result is NetworkResult.Error) {
                    if (isFinal) {
                        Timber.e("$SWD_PROV_TAG $CHECK_DEVICE_FAIL (fail)")
                        setPairingStatus(CHECK_DEVICE_FAIL)

                        _status.value = FloPairingState.Error
                    }
                }
            }
        }
    }

    /**
     * Sends a partial update enabling PukConfig for deviceId. Loading and failure set
     * CONFIGURE_LOADING or CONFIGURE_FAIL, which make the loop resend it; success finalizes.
     */
    private fun configureDevice() {
        Timber.d("$SWD_PROV_TAG configureDevice()...")

        externalScope.launch {
            val config = FloDevicePartialUpdateRequest.PukConfig(true)
            val request = FloDevicePartialUpdateRequest(puckConfig = config)
            repository.devicePartialUpdate(deviceId, request).collect { result ->
                if (result is NetworkResult.Success) {
                    Timber.d("$SWD_PROV_TAG $CONFIGURE_SUCCESS! (success)")
                    finalize()
                } else if (result is NetworkResult.Loading) {
                    Timber.d("$SWD_PROV_TAG $CONFIGURE_LOADING (loading)")
                    setPairingStatus(CONFIGURE_LOADING)
                } else if (result is NetworkResult.Error) {
                    Timber.e("$SWD_PROV_TAG $CONFIGURE_FAIL (fail)")
                    setPairingStatus(CONFIGURE_FAIL)
                }
            }
        }
    }

    /**
     * Only the polling thread is stopped here; coroutines already running in externalScope are not
     * cancelled.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.d("$SWD_PROV_TAG onDestroy()...")
        stopLoop()
    }

}
