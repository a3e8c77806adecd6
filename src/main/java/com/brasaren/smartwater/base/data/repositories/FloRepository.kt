/*
 * Gathers the app's access to the Flo REST API, Firebase sign-in, Firestore and the local device
 * and location tables into one injected repository. Most methods wrap a Retrofit call in a suspend
 * lambda and pass it to GenericNetworkFlow, which returns a Flow of NetworkResult; the upstream
 * work, including the lambda, runs on Dispatchers.IO. A few methods return LiveData of ApiResponse
 * straight from FloApiService instead. Methods tied to the current location read the selected
 * location id from the DataStore, look up the row in LocationDao and send its floLocationId. Date
 * windows for consumption and history queries are computed inside the request lambdas from the
 * device clock and default time zone.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.api.ApiResponse
import com.brasaren.smartwater.base.api.FloApiService
import com.brasaren.smartwater.base.api.FloApiServiceV2
import com.brasaren.smartwater.base.api.getMetrics
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.local.LocationDao
import com.brasaren.smartwater.base.data.model.AlarmNotificationDetails
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.AlarmPostItem
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesRequest
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloDeviceStatus
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.model.flo.FloLocationsResponse
import com.brasaren.smartwater.base.data.model.flo.FloQueryList
import com.brasaren.smartwater.base.data.model.flo.HistoryEventsResponse
import com.brasaren.smartwater.base.data.model.flo.HistoryFixturesResponse
import com.brasaren.smartwater.base.data.model.flo.Metrics
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.data.model.flo.UserAlarmSettingDetails
import com.brasaren.smartwater.base.data.remote.flo.ConsumptionDto
import com.brasaren.smartwater.base.data.remote.flo.FloDevicePartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloMicroLeakTestResponse
import com.brasaren.smartwater.base.data.remote.flo.FloRestartDeviceRequest
import com.brasaren.smartwater.base.data.remote.flo.Interval
import com.brasaren.smartwater.base.data.remote.flo.SetWaterGoalRequest
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.TimeZone
import retrofit2.Response

/**
 * Every collaborator comes from the injector, and the class holds no mutable state of its own.
 * floApiServiceV2 is internal rather than private, so other code in the module can reach it
 * directly.
 */
class FloRepository @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val firebaseFirestore: FirebaseFirestore,
    private val floApiService: FloApiService,
    internal val floApiServiceV2: FloApiServiceV2,
    private val genericNetworkFlow: GenericNetworkFlow,
    private val dataStore: DataStore<Preferences>,
    private val deviceDao: DeviceDao,
    private val locationDao: LocationDao
) {

    /**
     * Returns the raw sync JSON on success. Any exception is printed and returned as Result.Error
     * rather than thrown.
     */
    suspend fun getSync(): Result<JsonObject> {
        return try {
            Result.Success(floApiService.getSync())
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        }
    }

    /**
     * Ends only the Firebase session. The DataStore and the local tables are not touched here.
     */
    fun signOutFirebase() {
        firebaseAuth.signOut()
    }

    /**
     * Returns the token text from a successful response. A failed response, a null body or token,
     * or an exception all end in an empty string, so callers must treat "" as failure and get no
     * error detail.
     */
    suspend fun getFireStoreToken(): String {
        try {
            val tokenReq = floApiService.getFirebaseToken()
            if (tokenReq.isSuccessful) {
                return tokenReq.body()?.token ?: ""

            } else {
                Result.Error(Exception(tokenReq.errorBody()?.charStream()?.readText() ?: "error getting token"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
        Result.Error(Exception("no token"))
        // Reached after a non-successful response or a caught exception; both fall through to an
        // empty string.
        return ""
    }

    /**
     * A user who is already signed in is returned at once without a network call. Otherwise a
     * custom token is fetched from the Flo API and exchanged for a Firebase user. Each failing
     * step returns Result.Error instead of throwing.
     */
    suspend fun authenticateWithFirebase(): Result<FirebaseUser> {
        firebaseAuth.currentUser?.let {
            return Result.Success(it)
        }

        // A network or parsing exception ends the sign-in here with that exception as the error.
        val tokenReq = try {
            floApiService.getFirebaseToken()
        } catch (e: Exception) {
            return Result.Error(e)
        }

        if (!tokenReq.isSuccessful) {
            // The server's error body text becomes the message, and a fixed text is used when
            // there is no body.
            return Result.Error(Exception(tokenReq.errorBody()?.charStream()?.readText() ?: "error getting token"))
        }

        val tokenBody = tokenReq.body()

        // A null body or a null token field both end with the same "no token" error.
        val token = tokenBody?.token ?: return Result.Error(Exception("no token"))

        // suspendCoroutine turns the Firebase Task callbacks into a suspend result, and exactly
        // one listener resumes it. Because this is not the cancellable variant, the caller stays
        // suspended until Firebase reports success or failure.
        return suspendCoroutine { continuation ->
            firebaseAuth.signInWithCustomToken(token!!)
                .addOnSuccessListener { authResult ->
                    continuation.resume(Result.Success(authResult.user!!))
                }
                .addOnFailureListener { e ->
                    continuation.resume(Result.Error(e))
                }
        }
    }

    /**
     * Same wrapping as getSync, except the exception is not printed.
     */
    suspend fun updatePresence(): Result<JsonObject> {
        return try {
            Result.Success(floApiService.updatePresence())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Listens to the Firestore document devices/{macAddress} for as long as the flow is collected.
     * Each snapshot that has data is mapped to FloDeviceStatus. Listener errors and missing
     * documents emit nothing.
     */
    fun observeDeviceStatus(macAddress: String): Flow<FloDeviceStatus> = callbackFlow {
        val listener = firebaseFirestore.collection("devices")
            .document(macAddress)
            .addSnapshotListener { snapshot, _ ->
                snapshot?.data?.let {
                    // trySend does not suspend, so a status that does not fit in the channel
                    // buffer is dropped and not retried.
                    trySend(snapshot.toObject(FloDeviceStatus::class.java))
                }
            }

        // Keeps the flow open until the collector cancels, then detaches the Firestore listener so
        // it does not outlive collection.
        awaitClose { listener.remove() }
    }

    /**
     * A missing federated identity or selected location becomes "" and is passed to the query
     * unchanged.
     */
    suspend fun getDevicesInCurrentLocation() : List<Device> {
        val federatedIdentity = dataStore.getFederatedIdentity()?:""
        val selectedLocation = dataStore.getSelectedLocation()?:""
        return deviceDao.getDevicesListAssociatedToLocation(federatedIdentity,selectedLocation)
    }

    /**
     * expand is passed through unchanged, so null leaves the choice of expansion to the API
     * service.
     */
    fun getDevice(deviceId : String, expand : String? = null): Flow<NetworkResult<FloDevice>> {
        val req: suspend () -> Response<FloDevice> = {floApiServiceV2.getDevice(deviceId, expand)}
        // flowOn moves the request lambda and GenericNetworkFlow's upstream work onto the IO
        // dispatcher, so collectors may run on the main thread.
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    fun devicePartialUpdate(
        deviceId: String,
        request: FloDevicePartialUpdateRequest
    ): Flow<NetworkResult<FloDevice>> {
        val req: suspend () -> Response<FloDevice> = { floApiServiceV2.devicePartialUpdate(deviceId, request) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Returns the LiveData built by the API extension, and no dispatcher switch is applied here.
     */
    fun getMetrics(type: String, macAddress: String, startDate: String, endDate: String, interval : String? = null, timezone : TimeZone? = null): LiveData<ApiResponse<Metrics>>{
        // Resolves to the imported FloApiService.getMetrics extension, the one taking a TimeZone.
        return floApiService.getMetrics(type, macAddress, startDate, endDate, interval, timezone)
    }
    /**
     * Asks for water metrics over the last two hours in hourly buckets and reduces them to one
     * temperature. Local times are shifted to UTC before formatting, so the literal Z matches the
     * instant. For example, 14:30 local in a UTC-5 zone gives a start of T17:30:00.000Z and an end
     * of T19:30:00.000Z.
     */
    fun getAreaTemp(macAddress : String): Flow<NetworkResult<Double>> {
        val req: suspend () -> Response<Metrics> = {
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            val startDate = LocalDateTime.now().minusHours(2)
                .atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneId.of("UTC"))
                .format(dtf)
            val endDate = LocalDateTime.now()
                .atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneId.of("UTC"))
                .format(dtf)
            floApiServiceV2.getMetrics(
                "water", macAddress, startDate, endDate,
                "1h",
                TimeZone.of(ZoneId.systemDefault().id).toString()
            )
        }
        // The mapping lambda keeps averageTempF of the last item and yields 0.0 when the items
        // list is null or empty or that field is null.
        return genericNetworkFlow.getNetworkBoundResourceResult(
            null,
            req,
            { metrics: Metrics -> metrics.items?.lastOrNull()?.averageTempF ?: 0.0 },
            null
        ).flowOn(Dispatchers.IO)
    }
    /**
     * Returns the LiveData from FloApiService directly and bypasses GenericNetworkFlow.
     */
    fun deleteDevice(deviceId: String): LiveData<ApiResponse<Void>> {
        return floApiService.deleteDevice(deviceId)
    }

    /**
     * The suspend modifier only affects how it is called; the request itself runs when the
     * returned flow is collected.
     */
    suspend fun runMicroLeakTest(deviceId: String): Flow<NetworkResult<FloMicroLeakTestResponse>> {
        val req: suspend () -> Response<FloMicroLeakTestResponse> = { floApiServiceV2.runMicroLeakTest(deviceId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Returns the LiveData from FloApiService unchanged, like deleteDevice.
     */
    fun restartDevice(deviceId: String, body: FloRestartDeviceRequest): LiveData<ApiResponse<Void>> {
        return floApiService.restartDevice(deviceId, body)
    }

    /**
     * The valve body is a caller-built JsonObject passed to the API without checks.
     */
    fun updateValveState(deviceId: String, body: JsonObject): LiveData<ApiResponse<Void>> {
        return floApiService.updateValveState(deviceId, body)
    }

    /**
     * Same IO-bound flow wrapping as runMicroLeakTest, for the status endpoint.
     */
    suspend fun getMicroLeakTestStatus(deviceId: String): Flow<NetworkResult<FloMicroLeakTestResponse>> {
        val req: suspend () -> Response<FloMicroLeakTestResponse> = { floApiServiceV2.getMicroLeakTestStatus(deviceId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * roundId selects one test round on the device.
     */
    suspend fun getMicroLeakTestByRoundId(deviceId: String, roundId: String): Flow<NetworkResult<FloMicroLeakTestResponse>> {
        val req: suspend () -> Response<FloMicroLeakTestResponse> = { floApiServiceV2.getMicroLeakTestByRoundId(deviceId, roundId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Same wrapping, for the latest test only.
     */
    suspend fun getLatestMicroLeakTest(deviceId: String): Flow<NetworkResult<FloMicroLeakTestResponse>> {
        val req: suspend () -> Response<FloMicroLeakTestResponse> = { floApiServiceV2.getLatestMicroLeakTest(deviceId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * The DataStore read and the DAO lookup happen inside the lambda, so they repeat each time the
     * request runs. A missing selection is looked up as "", and a null floLocationId is sent as
     * "".
     */
    suspend fun getLocation(): Flow<NetworkResult<FloLocationResponse>> {
            val req: suspend () -> Response<FloLocationResponse> = { floApiServiceV2.getLocationById(dataStore.getSelectedLocation().orEmpty().let {
                locationDao.locationById(it)
            }.floLocationId.orEmpty()) }
            return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }


    /**
     * Lists the locations of the given Flo user, with the optional expand passed through.
     */
    suspend fun getAllFloLocations(floUserId:String, expand : String? = null): Flow<NetworkResult<FloLocationsResponse>> {
        val req: suspend () -> Response<FloLocationsResponse> = {floApiServiceV2.getLocationByUserId(floUserId,expand)}
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Reads the nickname from the local location row for the selected location, and no network
     * call is made. A missing selection is looked up as "".
     */
    suspend fun getLocationName() : String{
        return dataStore.getSelectedLocation().orEmpty().let {
             locationDao.locationById(it)
        }.nickname
    }

    /**
     * Sends only the fields set in the partial request to the given location id.
     */
    suspend fun updateFloLocation(floLocationId: String, floLocationPartialUpdateRequest: FloLocationPartialUpdateRequest): Flow<NetworkResult<FloLocationResponse>> {
            val req: suspend () -> Response<FloLocationResponse> = {floApiServiceV2.locationPartialUpdate(floLocationId, floLocationPartialUpdateRequest)}
            return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Uses a separate endpoint for the system mode, taking the nested SystemMode type rather than
     * the full partial request.
     */
    suspend fun updateFloLocationSystemMode(floLocationId: String, floLocationSystemModeRequest: FloLocationPartialUpdateRequest.SystemMode): Flow<NetworkResult<FloLocationResponse>> {
        val req: suspend () -> Response<FloLocationResponse> = {floApiServiceV2.locationSystemModeUpdate(floLocationId, floLocationSystemModeRequest)}
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * A successful deletion carries no body, so it is typed as Unit.
     */
    suspend fun deleteLocation(floLocationId: String): Flow<NetworkResult<Unit>> {
        val req: suspend () -> Response<Unit> = {floApiServiceV2.locationDelete(floLocationId)}
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * The body always carries alarm_suppress_until_event_end = true; there is no parameter to send
     * false.
     */
    fun keepWaterRunning(deviceId: String): Flow<NetworkResult<Unit>> {
        val req: suspend () -> Response<Unit> = {
            val suppressBody = mapOf("alarm_suppress_until_event_end" to true)
            floApiServiceV2.keepWaterRunning(deviceId, suppressBody)
        }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Fetches the action rules for one device.
     */
    fun getActionRules(deviceId: String): Flow<NetworkResult<FloActionRulesResponse>> {
        val req: suspend () -> Response<FloActionRulesResponse> = { floApiServiceV2.getActionRules(deviceId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Sends the whole rules request and returns the server's resulting rules.
     */
    fun updateActionRules(deviceId: String, request: FloActionRulesRequest): Flow<NetworkResult<FloActionRulesResponse>> {
        val req: suspend () -> Response<FloActionRulesResponse> = { floApiServiceV2.updateActionRules(deviceId, request) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Deletes one rule by its id on the given device.
     */
    fun deleteActionRule(deviceId: String, ruleId: String): Flow<NetworkResult<Unit>> {
        val req: suspend () -> Response<Unit> = { floApiServiceV2.deleteActionRule(deviceId, ruleId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * ONE_DAY asks for today's date in hourly buckets. SEVEN_DAYS starts at the most recent
     * Saturday and uses daily buckets, so the window is week-aligned, not rolling. On a Wednesday,
     * for example, correctDay is 4 and the start is the date four days earlier. endDate is
     * LocalDateTime.toString(), an ISO local time without an offset, and the zone is sent
     * separately in tz.
     */
    fun waterConsumption(macAddress: String, interval: Interval): Flow<NetworkResult<ConsumptionDto>> {
        val req: suspend () -> Response<ConsumptionDto> = {
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val end = LocalDateTime.now()
            val correctDay = getNumberOfDayForSubtract()
            val start = when (interval) {
                // The start is a date-only string, so the window begins on today's calendar date.
                Interval.ONE_DAY -> {
                    LocalDate.now().minusDays(0).format(dtf).format(dtf)
                }

                Interval.SEVEN_DAYS -> {
                    // Subtracting the days since Saturday gives the date of the most recent
                    // Saturday; on a Saturday it is today.
                    LocalDate.now().minusDays(correctDay).format(dtf)
                }
            }
            val timeZone = java.util.TimeZone.getDefault()
            val body = mapOf(
                "macAddress" to macAddress,
                "startDate" to start,
                "endDate" to end.toString(),
                "interval" to if (interval == Interval.ONE_DAY) "1h" else "1d",
                "tz" to timeZone.id
            )

            floApiServiceV2.waterConsumption(body)
        }
        // Both when branches cover every Interval constant without an else, so adding a constant
        // stops this and the other interval switches from compiling until they handle it.
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * The window runs from the first of the current month to now in daily buckets. Called on the
     * 17th, for example, it sends the 1st of the same month as startDate.
     */
    fun waterConsumptionCurrentMonth(macAddress: String): Flow<NetworkResult<ConsumptionDto>> {
        val req: suspend () -> Response<ConsumptionDto> = {
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val body = mapOf(
                "macAddress" to macAddress,
                "startDate" to LocalDate.now().withDayOfMonth(1).format(dtf),
                "endDate" to LocalDateTime.now().toString(),
                "interval" to "1d",
                "tz" to java.util.TimeZone.getDefault().id
            )
            floApiServiceV2.waterConsumption(body)
        }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * goalValue.toInt() runs inside the lambda, so a non-integer string throws
     * NumberFormatException when the request runs, not when this method is called. The location id
     * is resolved the same way as in getLocation.
     */
    suspend fun setWaterGoal(goalValue: String): Flow<NetworkResult<FloLocationResponse>> {
            val req: suspend () -> Response<FloLocationResponse> = {
                floApiServiceV2.setWaterGoal(
                    dataStore.getSelectedLocation().orEmpty().let {
                        locationDao.locationById(it)
                    }.floLocationId.orEmpty(), SetWaterGoalRequest(gallonsPerDayGoal = goalValue.toInt())
                )
            }
            return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Unlike waterConsumption, these windows are rolling: ONE_DAY is the last 24 hours and
     * SEVEN_DAYS the last 7×24 hours up to now. Timestamps are local and carry no offset; the
     * default zone id and locale language go in tz and lang. offset pages through results, and
     * incident details are always expanded.
     */
    suspend fun usesHistoryEvents(
        macAddress: String,
        interval: Interval,
        offset: Int = 0
    ): Flow<NetworkResult<HistoryEventsResponse>> {
            val req: suspend () -> Response<HistoryEventsResponse> = {
                val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val end = LocalDateTime.now().format(dtf)
                val timeZone = java.util.TimeZone.getDefault().id
                val correctDay = getNumberOfDayForSubtract()
                val start = when (interval) {
                    Interval.ONE_DAY -> {
                        LocalDateTime.now().minusDays(1).format(dtf)
                    }

                    Interval.SEVEN_DAYS -> {
                        LocalDateTime.now().minusDays(7).format(dtf)
                    }
                }
                val language = Locale.getDefault().language
                floApiServiceV2.usesHistoryEvents(
                    macAddress = macAddress,
                    lang = language,
                    from = start,
                    to = end,
                    tz = timeZone,
                    offset = offset,
                    expand = "incident"
                )
            }
            return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * The request is built by invoking UpdateUsesHistoryEventsCall, which is given this repository
     * together with the ids and fixture code.
     */
    suspend fun updateUsesHistoryEvents(userId:String, eventId:String, fixtureCodeId: Int): Flow<NetworkResult<Unit>> {
        val req: suspend () -> Response<Unit> = { UpdateUsesHistoryEventsCall(fixtureCodeId, userId, this, eventId)() }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same rolling window and tz and lang rules as usesHistoryEvents, without paging or
     * expansion.
     */
    suspend fun usesHistoryFixtures(
        macAddress: String,
        interval: Interval
    ): Flow<NetworkResult<HistoryFixturesResponse>> {
            val req: suspend () -> Response<HistoryFixturesResponse> = {
                val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val end = LocalDateTime.now().format(dtf)
                val timeZone = java.util.TimeZone.getDefault().id
                val correctDay = getNumberOfDayForSubtract()
                val start = when (interval) {
                    Interval.ONE_DAY -> {
                        LocalDateTime.now().minusDays(1).format(dtf)
                    }

                    Interval.SEVEN_DAYS -> {
                        LocalDateTime.now().minusDays(7).format(dtf)
                    }
                }
                floApiServiceV2.usesHistoryFixtures(
                    macAddress = macAddress,
                    lang = Locale.getDefault().language,
                    from = start,
                    to = end,
                    tz = timeZone
                )
            }
            return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * This overload fetches one list by its type key, optionally in the given language.
     */
    fun getList(listType: String, lang: String? = null): Flow<NetworkResult<FloList>> {
        val req: suspend () -> Response<FloList> = { floApiServiceV2.getList(listType, lang) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * This overload sends arbitrary filter pairs and returns FloQueryList rather than FloList.
     */
    fun getList(filters: Map<String, String>): Flow<NetworkResult<FloQueryList>> {
        val req: suspend () -> Response<FloQueryList> = { floApiServiceV2.getList(filters) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Removes one manual override item from the device.
     */
    fun deleteManualOverride(deviceId: String, overrideId: String): Flow<NetworkResult<Unit>> {
        val req: suspend () -> Response<Unit> = { floApiServiceV2.deleteManualOverrideItem(deviceId, overrideId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Returns the override item as the server stored it.
     */
    fun addNewManualOverrideItem(deviceId: String, pesItem: PesItem): Flow<NetworkResult<PesItem>> {
        val req: suspend () -> Response<PesItem> = { floApiServiceV2.addNewManualOverrideItem(deviceId, pesItem) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Asks the server to sync the device's manual overrides.
     */
    suspend fun syncManualOverrides(deviceId: String): Flow<NetworkResult<Unit>> {
        val req: suspend () -> Response<Unit> = { floApiServiceV2.syncManualOverrides(deviceId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Looks the user up by email address.
     */
    fun getUserDetails(emailId: String): Flow<NetworkResult<UserAlarmSettingDetails>> {
        val req: suspend () -> Response<UserAlarmSettingDetails> = { floApiServiceV2.getUserDetails(emailId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * The user id goes to the endpoint named by client id.
     */
    fun getUserDetailsByUserId(userId: String): Flow<NetworkResult<UserAlarmSettingDetails>> {
        val req: suspend () -> Response<UserAlarmSettingDetails> = { floApiServiceV2.getUserDetailsByClientId(userId) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * The language is the default locale's language code, so the alarm texts follow the device
     * language.
     */
    fun getDefaultAlarmDetails(): Flow<NetworkResult<AlarmNotificationDetails>> {
        val req: suspend () -> Response<AlarmNotificationDetails> = { floApiServiceV2.getDefaultAlarmDetails(Locale.getDefault().language) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * Posts one alarm setting for the given user.
     */
    fun updateAlarmSetting(userid: String, alarm: AlarmPostItem): Flow<NetworkResult<JsonObject>> {
        val req: suspend () -> Response<JsonObject> = { floApiServiceV2.updateAlarmSettings(userid, alarm) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    /**
     * The call inside the lambda passes the thresholds first, so it resolves to a different
     * updateCustomAlertSettings that returns a Response, not to this member. There is no recursion
     * here.
     */
    fun updateCustomAlertSettings(id: String, hardwareThresholds: FloDevice.HardwareThresholds): Flow<NetworkResult<JsonObject>> {
        val req: suspend () -> Response<JsonObject> = { updateCustomAlertSettings(hardwareThresholds, id) }
        return genericNetworkFlow.getNetworkResult(req).flowOn(Dispatchers.IO)
    }

    // Number of days since the most recent Saturday
    private fun getNumberOfDayForSubtract(): Long {
        // Uses the device's current local date, so the result can change at midnight between two
        // calls.
        val today = LocalDate.now()
        // All seven DayOfWeek values are listed, so the when needs no else. Thursday, for example,
        // gives 5, and waterConsumption then starts five days back, on the Saturday.
        return when (today.dayOfWeek) {
            DayOfWeek.SATURDAY -> 0

            DayOfWeek.SUNDAY -> 1

            DayOfWeek.MONDAY -> 2

            DayOfWeek.TUESDAY -> 3

            DayOfWeek.WEDNESDAY -> 4

            DayOfWeek.THURSDAY -> 5

            DayOfWeek.FRIDAY -> 6

        }
    }

}
