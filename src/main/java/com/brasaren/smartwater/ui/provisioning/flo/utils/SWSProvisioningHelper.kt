/*
 * Provisions a water valve over a websocket by logging in, reading the kernel version, setting the
 * Wi-Fi country, installing certificates and sending the Wi-Fi station config, then disconnecting
 * and reporting pairing completion to the cloud. connectToSocket consumes socket replies and
 * chains each successful reply to the next request. startPairing also starts a polling loop that
 * re-sends whatever request matches the current _swsPairingStatus every 10 or 20 seconds, for up
 * to 18 passes. initialize must run before connectToSocket, because the socket, Firebase,
 * completion and cloud-check coroutines need externalScope. A confirmed connected device ends the
 * loop and cancels externalScope.
 */
package com.brasaren.smartwater.ui.provisioning.flo.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.flo.prov.FloScanListResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import com.brasaren.smartwater.base.data.repositories.FloByMoenRepository
import com.brasaren.smartwater.base.data.repositories.FloProvRepository
import com.brasaren.smartwater.ui.provisioning.flo.FloPairingState
import com.brasaren.smartwater.ui.provisioning.flo.GeneralResponse
import com.brasaren.smartwater.ui.provisioning.flo.KernelResponse
import com.brasaren.smartwater.ui.provisioning.flo.LoginResponse
import com.brasaren.smartwater.ui.provisioning.flo.SetCertificatesResponse
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Injected helper that observes a lifecycle so the polling loop is stopped when its owner is
 * destroyed.
 */
class SWSProvisioningHelper @Inject constructor(
    private val repository: FloProvRepository,
    private val floByMoenRepository: FloByMoenRepository
) : DefaultLifecycleObserver {
    /**
     * Pairing steps posted as the socket flow advances; the polling loop reads the latest one to
     * decide what to resend and how long to wait.
     */
    enum class SWSPairingStatus {
        LOGIN, LOGIN_COMPLETED, SET_WIFI_STA_COUNTRY, GET_KERNEL_VERSION, SCAN_WIFI_AP, SET_WIFI_STA_CONFIG, SET_CERTIFICATES,
        DISCONNECT_SOCKET,
        FIREBASE_SETUP, FIREBASE_DONE, FIREBASE_FAIL,
        COMPLETE_LOADING, COMPLETE_SUCCESS, COMPLETE_FAIL,
        CHECK_DEVICE_LOADING, CHECK_DEVICE_SUCCESS, CHECK_DEVICE_FAIL,
        ERROR,
    }

    /**
     * UI-facing state that starts at Loading(0); it is written with .value from IO coroutines,
     * which MutableStateFlow allows from any thread.
     */
    private val _status = MutableStateFlow<FloPairingState>(FloPairingState.Loading(0))
    val status: StateFlow<FloPairingState> = _status

    /**
     * Posted with postValue from background threads, so a read of .value right after a post can
     * still return the previous step until the main thread applies it.
     */
    private val _swsPairingStatus = MutableLiveData<SWSPairingStatus>()
    /**
     * Holds the last successful login reply; it is only posted when the reply's result is true.
     */
    private val _loginResponse: MutableLiveData<LoginResponse> = MutableLiveData()
    private val _kernelResponse: MutableLiveData<KernelResponse> = MutableLiveData()

    /**
     * Polling loop job; null means no loop is running, which is the only case in which startLoop
     * launches one.
     */
    private var taskJob: Job? = null
    /**
     * Completion request job; while it is active, callComplete refuses to start another.
     */
    private var completionJob: Job? = null
    /**
     * Counts loop passes toward MAX_ATTEMPTS; callComplete decrements it when the server reports
     * pairing in process, so that pass does not count.
     */
    private var currentAttempt = 0
    /**
     * Set after the completion call succeeds; from then on callComplete returns immediately.
     */
    private var isPaired = false
    /**
     * Chooses what the Firestore listener does on a connected device: post COMPLETE_SUCCESS for
     * the loop, or call callComplete directly.
     */
    private var isFromSettings = false

    /**
     * Scope used only for the polling loop, kept separate from externalScope so stopLoop and
     * cancelScope end different work.
     */
    private val provisionScope =
        CoroutineScope(Dispatchers.IO)
    /**
     * Caller-supplied scope for socket, Firebase, completion and cloud-check coroutines; while it
     * is null, those methods return without doing anything.
     */
    private var externalScope: CoroutineScope? = null

    /**
     * Wi-Fi credentials and device metadata stored by startPairing; they stay empty strings if
     * requests are sent before startPairing.
     */
    private var ssid = ""
    private var encryption = ""
    private var password = ""
    private var locationId = ""
    private var deviceModel = ""
    private var deviceType = ""
    private var nickname = ""
    /**
     * Tokens, certificates and the MAC address; each request that needs a missing piece silently
     * sends nothing.
     */
    private var swsSecrets: FloValvePairInitResponse? = null

    /**
     * Filled from the cloud lookup once the device reports itself connected.
     */
    private var deviceId = ""
    private var floDevice: FloDevice? = null

    /**
     * Error text of the most recent socket message, reset to "" by each message without one; the
     * loop compares it with PERMISSION_ERROR to restart from login.
     */
    private var errorMsg = ""

    /**
     * Only stops the polling loop; socket and externalScope coroutines are left as they are.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.d("${SWS_PROV_TAG}onDestroy()...")
        stopLoop()
    }

    /**
     * Must be called before connectToSocket, since startPairing sets swsSecrets and isFromSettings
     * but never externalScope.
     */
    fun initialize(
        swsSecrets: FloValvePairInitResponse,
        externalScope: CoroutineScope,
        isFromSettings: Boolean
    ) {
        Timber.d("${SWS_PROV_TAG}initialize()...")
        this.swsSecrets = swsSecrets
        this.externalScope = externalScope
        this.isFromSettings = isFromSettings
    }

    /**
     * Does nothing without externalScope or a websocket certificate. Otherwise it launches a
     * consumer of the repository channel, which handles every message in order until the channel
     * closes or the scope is cancelled. Each reply method, on success, sends the next request, so
     * one login drives kernel version and country without the loop. Calling it again launches
     * another consumer.
     */
    fun connectToSocket() {
        val scope = externalScope
            ?: run {
                Timber.d("${SWS_PROV_TAG}external scope not initialized.......")
                return
            }
        Timber.d("${SWS_PROV_TAG}sending connectToSocket() now...")
        swsSecrets?.websocketCert?.let { certificate ->
            scope.launch(Dispatchers.IO) {
                try {
                    repository.connectToSocket(certificate).consumeEach { msg ->
                        Timber.d("${SWS_PROV_TAG}socket msg: ${msg.text} - error msg: ${msg.errorMsg}")
                        // An empty or null text triggers the step-specific fallback, but
                        // processing still continues to the method switch below; every branch uses
                        // ?.let, so a null text does nothing more.
                        if (msg.text.isNullOrEmpty()) {
                            handleEmptySocketMsg()
                        }
                        // Overwritten on every message, so a permission error is seen by the loop
                        // only until the next message arrives.
                        errorMsg = msg.errorMsg ?: ""
                        when (msg.method) {
                            "socket_connection" -> msg.text?.let {
                                Timber.d("${SWS_PROV_TAG}socket_connection executed.")
                                sendSocketLoginRequest()
                            }

                            "login" -> msg.text?.let {
                                val response =
                                    Gson().fromJson(it, LoginResponse::class.java)
                                if (response.result) {
                                    Timber.d("${SWS_PROV_TAG}login executed.")
                                    _loginResponse.postValue(response)
                                    sendSocketKernelVersionRequest()
                                } else {
                                    Timber.d("${SWS_PROV_TAG}login error.")
                                    _swsPairingStatus.postValue(SWSPairingStatus.ERROR)
                                }
                            }

                            "get_kernel_version" -> msg.text?.let {
                                val response =
                                    Gson().fromJson(it, KernelResponse::class.java)
                                if (response.result.isNotEmpty()) {
                                    Timber.d("${SWS_PROV_TAG}get_kernel_version executed.")
                                    _kernelResponse.postValue(response)
                                    sendSocketCountryRequest()
                                } else {
                                    Timber.d("${SWS_PROV_TAG}get_kernel_version error.")
                                    _swsPairingStatus.postValue(SWSPairingStatus.ERROR)
                                }
                            }

                            "set_wifi_sta_country" -> msg.text?.let {
                                val response =
                                    Gson().fromJson(it, GeneralResponse::class.java)
                                if (response.result) {
                                    Timber.d("${SWS_PROV_TAG}set_wifi_sta_country executed.")
                                    _swsPairingStatus.postValue(SWSPairingStatus.LOGIN_COMPLETED)
                                    _status.value = FloPairingState.Success()
                                } else {
                                    Timber.d("${SWS_PROV_TAG}set_wifi_sta_country error.")
                                    _swsPairingStatus.postValue(SWSPairingStatus.ERROR)
                                }
                            }

                            "scan_wifi_ap" -> msg.text?.let {
                                val response =
                                    Gson().fromJson(it, FloScanListResponse::class.java)
                                if (response.result.isNotEmpty()) {
                                    // Keeps the first network for each SSID, in scan order; for
                                    // example, [A(-40), B, A(-70)] becomes [A(-40), B].
                                    val distinctAuxArray = ArrayList<FloScanListResponse.Wifi>()
                                    val uniqueSsids = ArrayList<String>()
                                    for (item in response.result) {
                                        if (!uniqueSsids.contains(item.ssid)) {
                                            distinctAuxArray.add(item)
                                            uniqueSsids.add(item.ssid)
                                        }
                                    }
                                    response.result = distinctAuxArray
                                    Timber.d("${SWS_PROV_TAG}scan_wifi_ap executed.")
                                    _status.value =
                                        FloPairingState.Success(wifiList = response)
                                } else {
                                    Timber.d("${SWS_PROV_TAG}scan_wifi_ap error.")
                                    _swsPairingStatus.postValue(SWSPairingStatus.ERROR)
                                }
                            }

                            "set_certificates" -> msg.text?.let {
                                val response =
                                    Gson().fromJson(it, SetCertificatesResponse::class.java)
                                if (response.result) {
                                    Timber.d("${SWS_PROV_TAG}set_certificates executed.")
                                    sendSocketWifiConfigRequest()
                                } else {
                                    Timber.d("${SWS_PROV_TAG}set_certificates error.")
                                    _swsPairingStatus.postValue(SWSPairingStatus.ERROR)
                                }
                            }

                            "set_wifi_sta_config" -> msg.text?.let {
                                val response =
                                    Gson().fromJson(it, GeneralResponse::class.java)
                                if (response.result) {
                                    Timber.d("${SWS_PROV_TAG}set_wifi_sta_config executed.")
                                    disconnectFromSocket()
                                } else {
                                    Timber.d("${SWS_PROV_TAG}set_wifi_sta_config error.")
                                    _swsPairingStatus.postValue(SWSPairingStatus.ERROR)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Rethrown so that cancelling the scope stops this coroutine instead of being
                    // treated as a socket error.
                    if (e is CancellationException) throw e
                    Timber.e("${SWS_PROV_TAG}Socket error:: ${e.printStackTrace()}")
                    e.printStackTrace()
                    // Any other failure restarts at login, which reconnects through
                    // connectToSocket if the repository cannot send.
                    sendSocketLoginRequest()
                }
            }
        }
    }

    /**
     * Delegates to the repository and does not change the pairing step.
     */
    fun cancelSocketQueue() {
        Timber.d("${SWS_PROV_TAG}Socket:: canceling queue...")
        repository.cancelSocketQueue()
    }

    /**
     * Fallback for empty socket messages, based on the step last applied to the LiveData: config
     * goes back to certificates, certificates moves on to disconnect, and login reconnects. Other
     * steps ignore the message.
     */
    private fun handleEmptySocketMsg() {
        Timber.d("${SWS_PROV_TAG}handleEmptySocketMsg(), status: ${_swsPairingStatus.value.toString()}...")
        when (_swsPairingStatus.value) {
            SWSPairingStatus.SET_WIFI_STA_CONFIG -> {
                sendSocketCertsRequest()
            }

            SWSPairingStatus.SET_CERTIFICATES -> {
                disconnectFromSocket()
            }

            SWSPairingStatus.LOGIN -> {
                connectToSocket()
            }

            else -> {}
        }
    }

    /**
     * Stores the Wi-Fi and device inputs, sends the certificates first, and starts the polling
     * loop if none is running. It does not open the socket, so connectToSocket and the login phase
     * are expected to have run already.
     */
    fun startPairing(
        ssid: String,
        password: String,
        encryption: String,
        locationId: String,
        deviceModel: String,
        deviceType: String,
        nickname: String,
        swsSecrets: FloValvePairInitResponse,
        isFromSettings: Boolean
    ) {
        this.ssid = ssid
        this.password = password
        this.encryption = encryption
        this.locationId = locationId
        this.deviceModel = deviceModel
        this.deviceType = deviceType
        this.nickname = nickname
        this.swsSecrets = swsSecrets
        this.isFromSettings = isFromSettings

        sendSocketCertsRequest()

        startLoop()
    }

    /**
     * No-op while taskJob is set, so repeated startPairing calls do not create parallel loops.
     */
    private fun startLoop() {
        if (taskJob == null) {
            _status.value = FloPairingState.Loading(0)
            currentAttempt = 0

            taskJob = provisionScope.launch {
                while (isActive) {
                    //handle retry or reset here
                    val status = _swsPairingStatus.value
                    // With MAX_ATTEMPTS 18, the 19th pass ends the loop. Passes wait 10 or 20 s,
                    // so the loop runs roughly 3 to 6 minutes without the extra passes that
                    // callComplete returns.
                    currentAttempt++
                    if (currentAttempt > MAX_ATTEMPTS || currentAttempt < -10) {
                        Timber.e("${SWS_PROV_TAG}Status check loop: ${status?.name}, maximum attempts reached!.")
                        // Final check: if the cloud does not report the device connected, the UI
                        // gets Error.
                        checkDeviceCloudStatus(true)
                        stopLoop()
                        return@launch
                    }

                    Timber.d("${SWS_PROV_TAG}Status check loop: ${status?.name}, attempt: $currentAttempt/$MAX_ATTEMPTS")
                    // Integer progress, for example pass 1 gives 100/18 = 5 and pass 9 gives
                    // 900/18 = 50.
                    val progress = (currentAttempt) * 100 / MAX_ATTEMPTS
                    _status.value = FloPairingState.Loading(progress)


                    val delayTimer = when (status) {
                        // Any login-phase step restarts from login, because a login reply chains
                        // on to the kernel version and country requests.
                        SWSPairingStatus.LOGIN, SWSPairingStatus.GET_KERNEL_VERSION, SWSPairingStatus.SET_WIFI_STA_COUNTRY -> {
                            Timber.d("${SWS_PROV_TAG}Login, Get Kernel Version, Set WIFI country.....")
                            sendSocketLoginRequest()
                            10000L
                        }

                        SWSPairingStatus.LOGIN_COMPLETED -> {
                            Timber.d("${SWS_PROV_TAG}Login Complete.....")
                            sendSocketWifiConfigRequest()
                            10000L
                        }

                        // A permission error from the device sends the flow back to login;
                        // otherwise the config is resent. The device gets 20 s to reply.
                        SWSPairingStatus.SET_WIFI_STA_CONFIG -> {
                            Timber.d("${SWS_PROV_TAG}Set WIFI config.....")
                            if(errorMsg == PERMISSION_ERROR){
                                Timber.d("${SWS_PROV_TAG}Set WIFI config error ${errorMsg}.....")
                                sendSocketLoginRequest()
                            } else {
                                Timber.d("${SWS_PROV_TAG}Set WIFI config, no error sending socketconfig.....")
                                sendSocketWifiConfigRequest()
                            }
                            20000L
                        }

                        // Sends both requests; the certificate request posts last, so the recorded
                        // step stays SET_CERTIFICATES.
                        SWSPairingStatus.SET_CERTIFICATES -> {
                            Timber.d("${SWS_PROV_TAG}Set certificate.....")
                            if(errorMsg == PERMISSION_ERROR){
                                Timber.d("${SWS_PROV_TAG}Set certificate send login request related to error: ${errorMsg}.....")
                                sendSocketLoginRequest()
                            } else {
                                Timber.d("${SWS_PROV_TAG}Set certificate, no error, sendrequest.....")
                                sendSocketWifiConfigRequest()
                                sendSocketCertsRequest()
                            }
                            20000L
                        }

                        // Resending the disconnect also retries completion, which callComplete's
                        // guards keep from running twice.
                        SWSPairingStatus.DISCONNECT_SOCKET -> {
                            Timber.d("${SWS_PROV_TAG}Disconnect Socket.....")
                            if(errorMsg == PERMISSION_ERROR){
                                Timber.d("${SWS_PROV_TAG}Disconnect Socket error ${errorMsg}.....")
                                sendSocketLoginRequest()
                                10000L
                            } else {
                                Timber.d("${SWS_PROV_TAG}Disconnect Socket, disconnect.....")
                                disconnectFromSocket()
                                10000L
                            }
                        }

                        // In this file, setupFirebase is only invoked from here, as a retry every
                        // 10 s.
                        SWSPairingStatus.FIREBASE_FAIL -> {
                            Timber.d("${SWS_PROV_TAG}Firebase fail, setting up again.....")
                            setupFirebase()
                            10000L
                        }

                        // Non-final check: a device not yet connected just waits for the next
                        // pass.
                        SWSPairingStatus.COMPLETE_SUCCESS -> {
                            Timber.d("${SWS_PROV_TAG}Complete Success, checking device cloud status.....")
                            checkDeviceCloudStatus()
                            10000L
                        }

                        // Retries completion; callComplete returns early if a call is still active
                        // or pairing already succeeded.
                        SWSPairingStatus.COMPLETE_FAIL -> {
                            Timber.d("${SWS_PROV_TAG}Complete fail, calling complete.....")
                            callComplete()
                            10000L
                        }

                        // Ends the loop; the returned delay is never completed, because the
                        // cancelled job stops at the delay.
                        SWSPairingStatus.CHECK_DEVICE_SUCCESS, SWSPairingStatus.CHECK_DEVICE_FAIL -> {
                            Timber.d("${SWS_PROV_TAG}Check Device Success/Fail, stopping loop.....")
                            stopLoop()
                            10000L
                        }

                        else -> {
                            Timber.d("${SWS_PROV_TAG}Else do nothing.....")
                            10000L
                        }
                    }

                    Timber.d("${SWS_PROV_TAG}Status check loop. Next check in: $delayTimer ms.")
                    // The delay is the loop's suspension point, where a cancel from stopLoop takes
                    // effect.
                    delay(delayTimer)
                }
            }
        }
    }

    /**
     * Posts LOGIN before sending, so the loop and the empty-message fallback retry login until a
     * reply moves the step on. A false return from the repository means nothing was sent, and it
     * reconnects; the new connection's socket_connection message sends login again.
     */
    private fun sendSocketLoginRequest() {
        Timber.d("${SWS_PROV_TAG}sending login now...")
        _swsPairingStatus.postValue(SWSPairingStatus.LOGIN)
        swsSecrets?.loginToken?.let {
            if(!repository.sendSocketLoginRequest(it)) {
                Timber.d("${SWS_PROV_TAG}sending login attempting to connect to socket..")
                connectToSocket()
            } else {
                Timber.d("${SWS_PROV_TAG}sending login cannot connect to socket")
            }
        }
    }

    /**
     * Needs no token; the reply is handled by the set_wifi_sta_country branch.
     */
    private fun sendSocketCountryRequest() {
        Timber.d("${SWS_PROV_TAG}sending set_wifi_sta_country now...")
        _swsPairingStatus.postValue(SWSPairingStatus.SET_WIFI_STA_COUNTRY)
        repository.sendSocketCountryRequest()
    }

    private fun sendSocketKernelVersionRequest() {
        Timber.d("${SWS_PROV_TAG}sending get_kernel_version now...")
        _swsPairingStatus.postValue(SWSPairingStatus.GET_KERNEL_VERSION)
        swsSecrets?.loginToken?.let {
            repository.sendSocketKernelVersionRequest(it)
        }
    }

    /**
     * Public entry for scanning; nothing is sent without a login token, and the reply is
     * deduplicated by SSID before reaching the UI.
     */
    fun sendSocketScanWifiRequest() {
        Timber.d("${SWS_PROV_TAG}sending scan_wifi_ap now...")
        _swsPairingStatus.postValue(SWSPairingStatus.SCAN_WIFI_AP)
        swsSecrets?.loginToken?.let { repository.sendSocketScanWifiRequest(it) }
    }

    /**
     * Sends the values stored by startPairing; a false return means the request was not sent, and
     * it reconnects.
     */
    private fun sendSocketWifiConfigRequest() {
        Timber.d("${SWS_PROV_TAG}sending set_wifi_sta_config now...")
        _swsPairingStatus.postValue(SWSPairingStatus.SET_WIFI_STA_CONFIG)
        //if the request can't be sent, connect to the socket
        if(!repository.sendSocketWifiConfigRequest(ssid, password, encryption)) {
            Timber.d("${SWS_PROV_TAG}sending set_wifi_sta_config connecting to socket")
            connectToSocket()
        } else {
            Timber.d("${SWS_PROV_TAG}sending set_wifi_sta_config cant connect to socket")
        }
    }

    /**
     * Sends only when the server certificate, client certificate and client key are all present,
     * but posts SET_CERTIFICATES either way.
     */
    private fun sendSocketCertsRequest() {
        Timber.d("${SWS_PROV_TAG}sending set_certificates now...")
        _swsPairingStatus.postValue(SWSPairingStatus.SET_CERTIFICATES)
        swsSecrets?.serverCert?.let { serverCert ->
            swsSecrets?.clientCert?.let { clientCert ->
                swsSecrets?.clientKey?.let { clientKey ->
                    repository.sendSocketCertificatesRequest(
                        serverCert,
                        clientCert,
                        clientKey
                    )
                }
            }
        }
    }

    /**
     * Posts DISCONNECT_SOCKET, closes the socket, starts the completion call and sets
     * ReconnectToHome on the UI state.
     */
    fun disconnectFromSocket() {
        Timber.d("${SWS_PROV_TAG}sending ${SWSPairingStatus.DISCONNECT_SOCKET} now...")
        _swsPairingStatus.postValue(SWSPairingStatus.DISCONNECT_SOCKET)
        repository.disconnectFromSocket()
        callComplete()
        _status.value = FloPairingState.ReconnectToHome
    }

    /**
     * Acts only if the last applied step is DISCONNECT_SOCKET; callComplete will not start a
     * second completion call.
     */
    fun onDeviceDisconnected() {
        if (_swsPairingStatus.value == SWSPairingStatus.DISCONNECT_SOCKET) {
            Timber.d("${SWS_PROV_TAG}Socket disconnected. Initializing Firebase...")
            _status.value = FloPairingState.ReconnectToHome
            callComplete()
        }
    }

    /**
     * Needs externalScope, the Firestore token and the MAC address. It signs out first, then
     * authenticates with the token and starts the device listener. A failure posts FIREBASE_FAIL
     * so the loop retries 10 s later, and the UI gets ReconnectToHome.
     */
    private fun setupFirebase() {
        val scope = externalScope ?: return

        Timber.d("${SWS_PROV_TAG}sending ${SWSPairingStatus.FIREBASE_SETUP} now...")
        _swsPairingStatus.postValue(SWSPairingStatus.FIREBASE_SETUP)
        swsSecrets?.firestore?.token?.let { token ->
            swsSecrets?.macAddress?.let { macAddress ->
                repository.signOutFirebase()
                scope.launch {
                    when (val result = repository.authenticateWithFirebase(token)) {
                        is Result.Success -> {
                            Timber.d("${SWS_PROV_TAG}${SWSPairingStatus.FIREBASE_DONE}! (success)")
                            val metadata = result.data.metadata
                            Timber.d("${SWS_PROV_TAG}${metadata?.creationTimestamp.toString()} (timestamp)")
                            setupFireStoreListener(macAddress)
                        }

                        is Result.Error -> {
                            Timber.e("${SWS_PROV_TAG}${SWSPairingStatus.FIREBASE_FAIL} (fail)")
                            Timber.e("${SWS_PROV_TAG}${result.exception}")
                            _swsPairingStatus.postValue(SWSPairingStatus.FIREBASE_FAIL)
                            _status.value = FloPairingState.ReconnectToHome
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects device status for the MAC address until externalScope is cancelled. Null emissions
     * and disconnected states are ignored, and each connected emission triggers the settings or
     * normal completion path.
     */
    private fun setupFireStoreListener(macAddress: String) {
        val scope = externalScope ?: return
        Timber.d("${SWS_PROV_TAG}setupFireStoreListener() now...")
        scope.launch {
            val flow = repository.observeDeviceStatus(macAddress)
            flow.collect { status ->
                status?.let {
                    Timber.d("${SWS_PROV_TAG}device in Firebase isConnected = ${it.isConnected}")
                    if (it.isConnected) {
                        if (isFromSettings) {
                            _swsPairingStatus.postValue(SWSPairingStatus.COMPLETE_SUCCESS)
                        } else {
                            callComplete()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns if there is no scope, a completion call is running or pairing already succeeded.
     * Each NetworkResult emitted by the call is mapped to a pairing step.
     */
    private fun callComplete() {
        if (externalScope == null) return

        if (completionJob?.isActive == true || isPaired) return

        Timber.d("${SWS_PROV_TAG}making API COMPLETE call now...")
        completionJob = externalScope?.launch {
            // Success marks the device paired and checks the cloud. Every error posts
            // COMPLETE_FAIL so the loop retries. A pairing-in-process error also gives back one
            // attempt, and an already-paired error checks the cloud at once.
            valvePairComplete().collect { result ->
                if (result is NetworkResult.Success) {
                    isPaired = true
                    Timber.d("${SWS_PROV_TAG}${SWSPairingStatus.COMPLETE_SUCCESS}! (success)")
                    _swsPairingStatus.postValue(SWSPairingStatus.COMPLETE_SUCCESS)
                    checkDeviceCloudStatus()
                } else if (result is NetworkResult.Loading) {
                    Timber.d("${SWS_PROV_TAG}${SWSPairingStatus.COMPLETE_LOADING} (loading)")
                    _swsPairingStatus.postValue(SWSPairingStatus.COMPLETE_LOADING)
                } else if (result is NetworkResult.Error) {
                    Timber.e("${SWS_PROV_TAG}${SWSPairingStatus.COMPLETE_FAIL} (fail)")

                    when (result.errorMessage) {
                        "Device pairing in process." -> {
                            currentAttempt--
                        }

                        "Device already paired." -> {
                            checkDeviceCloudStatus()
                        }
                    }

                    Timber.e("${SWS_PROV_TAG}${SWSPairingStatus.COMPLETE_FAIL} (fail) $result")
                    _swsPairingStatus.postValue(SWSPairingStatus.COMPLETE_FAIL)
                }
            }
        }
    }

    /**
     * Requires swsSecrets.macAddress: `!!` throws NullPointerException inside the completion
     * coroutine when it is missing.
     */
    private fun valvePairComplete(): Flow<NetworkResult<Unit?>> {
        return floByMoenRepository.floDeviceProvisioning(
            swsSecrets?.macAddress!!,
            nickname,
            locationId,
            deviceType,
            deviceModel
        )
    }

    /**
     * Only a successful response whose body reports isConnected counts as success. That path
     * stores the device, sets Success(finalize = true), stops the loop and cancels externalScope.
     * With isFinal false, any other outcome does nothing, and the loop checks again on a later
     * pass.
     */
    private fun checkDeviceCloudStatus(isFinal: Boolean = false) {
        if (externalScope == null) return

        externalScope?.launch {
            // Falls back to an empty MAC rather than skipping the lookup.
            val macAddress = swsSecrets?.macAddress ?: ""
            Timber.d("${SWS_PROV_TAG}attempt to pair: $currentAttempt")
            Timber.d("${SWS_PROV_TAG}check by MacAddress: $macAddress...")
            val response = repository.getDeviceByMac(macAddress)
            if (response.isSuccessful && response.body() != null && response.body()?.isConnected == true) {
                deviceId = response.body()?.id ?: ""
                floDevice = response.body()
                Timber.d("${SWS_PROV_TAG}${SWSPairingStatus.CHECK_DEVICE_SUCCESS}! (success)----- ${response.body()}")
                _swsPairingStatus.postValue(SWSPairingStatus.CHECK_DEVICE_SUCCESS)
                _status.value = FloPairingState.Success(floDevice = response.body(), finalize = true)
                stopLoop()
                cancelScope()
            } else if (isFinal) {
                Timber.e("${SWS_PROV_TAG}${SWSPairingStatus.CHECK_DEVICE_FAIL} (fail)")
                _swsPairingStatus.postValue(SWSPairingStatus.CHECK_DEVICE_FAIL)
                _status.value = FloPairingState.Error
                stopLoop()
            }
        }
    }

    /**
     * Cancels every coroutine in externalScope, including the socket consumer, the Firestore
     * listener and the caller of this method. externalScope stays non-null, so later launches in
     * it get a cancelled job and their blocks do not run. cancel() throws IllegalStateException
     * when the scope's context has no Job, which is caught here.
     */
    private fun cancelScope() {
        Timber.d("${SWS_PROV_TAG}cancelScope()...")
        try {
            externalScope!!.cancel()
        } catch (e: java.lang.IllegalStateException) {
            Timber.d("${SWS_PROV_TAG}cancelScope(), IllegalStateException: $e...")
            e.printStackTrace()
        }
    }

    /**
     * Clears taskJob in finally so startLoop can launch a fresh loop. When it is called from
     * inside the loop, the cancellation only takes effect at the next suspension point.
     */
    private fun stopLoop() {
        Timber.d("${SWS_PROV_TAG}stopLoop()...")
        try {
            taskJob?.cancel()
        } catch (e: Exception){
            Timber.d("${SWS_PROV_TAG}stopLoop(), Exception: $e...")
            e.printStackTrace()
        }finally {
            Timber.d("${SWS_PROV_TAG}stopLoop()...Setting Job to null")
            taskJob = null
        }

    }

    /**
     * MAX_ATTEMPTS bounds the loop passes, and PERMISSION_ERROR must equal the socket's error text
     * exactly for the loop to restart from login.
     */
    companion object {
        const val SWS_PROV_TAG = "SWS-Provisioning::"
        private const val DEFAULT_DELAY_MILLIS = 10_000L
        private const val MAX_ATTEMPTS = 18
        private const val PERMISSION_ERROR = "Permission denied"
        private const val PAIRING_IN_PROGRESS_ERROR = "Device pairing in process."
        private const val DEVICE_ALREADY_PAIRED_ERROR = "Device already paired."
    }
}
