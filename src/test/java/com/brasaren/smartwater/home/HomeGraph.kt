package com.brasaren.smartwater.home

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.FloByMoenRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.InspirationRepository
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.data.repositories.PresetRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.AppModule
import com.brasaren.smartwater.base.hilt.DbModule
import com.brasaren.smartwater.base.hilt.FirebaseModule
import com.brasaren.smartwater.base.hilt.RegistrationModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.ui.devices.DeviceListViewModel
import com.brasaren.smartwater.ui.dialogs.AddLocationOrDeviceBottomSheetViewModel
import com.brasaren.smartwater.ui.home.HomeViewModel
import com.brasaren.smartwater.ui.home.WaterSenseViewModel
import com.brasaren.smartwater.ui.inspirations.InspirationViewModel
import com.brasaren.smartwater.ui.locations.LocationSelectionViewModel
import com.brasaren.smartwater.ui.locations.viewmodel.LocationViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home, devices and locations view models, built through the app's Hilt module functions, signed in as [account]. */
class HomeGraph(standIn: StandIn, val account: Account) {
    /**
     * The Robolectric application, shared by the data store, the database, the credentials
     * provider and the user pool.
     */
    private val context = RuntimeEnvironment.getApplication()
    val dataStore = AppModule.provideDataStore(context)
    private val db = DbModule.provideDatabase(context)
    private val executors = AppModule.provideAppExecutors()
    private val flow = AppModule.provideGenericNetworkFlow(context)
    private val credentials = AppModule.provideCredentialsProvider(context)
    /**
     * The base client. Every Retrofit instance below is built on it, either directly or through
     * the authorized client.
     */
    private val http = RetrofitModule.provideOkHttpClient()
    private val lambda = RetrofitModule.provideLambdaRetrofit(http)
    private val registrationApi =
        RegistrationModule().provideRegistrationApiService(RetrofitModule.provideRegistrationRetrofit(http))
    /**
     * Its interceptor and authenticator both take the shared data store. The session is only
     * written to that store later, by the init block.
     */
    private val authorized = RetrofitModule.provideAuthorizedMoenOkHttpClient(MoenInterceptor(dataStore), MoenAuthenticator(dataStore, registrationApi))
    private val iotV3 = RetrofitModule.provideMoenIoTRetrofitV3(authorized)
    private val floV2 = ApiModule.provideFloApiServiceV2(RetrofitModule.provideFloRetrofitV2(http))
    /**
     * Exposed so tests can read or seed the device and location rows that the repositories cache.
     */
    val deviceDao = DbModule.provideDeviceDao(db)
    val locationDao = DbModule.provideLocationDao(db)

    /** Seeds a device of [type] at [locationId] on the stand-in account. */
    fun device(clientId: String, type: String, locationId: String, connected: Boolean = true) =
        account.devices.add(JsonObject().apply {
            addProperty("clientId", clientId); addProperty("federatedIdentity", account.id)
            addProperty("locationId", locationId); addProperty("nickname", "$type $clientId")
            addProperty("deviceType", type); addProperty("connected", connected); addProperty("duid", clientId)
            addProperty("createdAt", 1L); addProperty("updatedAt", 1L); addProperty("status", 1)
        })

    private val token = standIn.accounts.signIn(account).get("access_token").asString

    init {
        // Blocks until the edit is saved, so view models built afterwards find both the access
        // token and the federated identity.
        runBlocking { dataStore.edit { it[ACCESS_TOKEN] = token; it[FEDERATED_IDENTITY] = account.id } }
    }

    private val deviceRepository = DeviceRepository(
        executors, deviceDao, ApiModule.provideLambdaDeviceApiService(lambda), registrationApi,
        ApiModule.provideDeviceApiService(RetrofitModule.provideLambdaProxyRetrofitClient(authorized)),
        flow, floV2, dataStore
    )
    val locationRepository = LocationRepository(
        executors, locationDao, ApiModule.provideLambdaLocationApiService(lambda),
        ApiModule.provideLocationApiService(iotV3), flow, dataStore
    )
    /**
     * Reuses the named app when one already exists. Firebase rejects a second initializeApp under
     * the same name, for example when a second graph is built in the same process.
     */
    private val floApp = FirebaseApp.getApps(context).firstOrNull { it.name == "FLO_FIREBASE_APP" }
        ?: FirebaseApp.initializeApp(
            context, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("standin").setApiKey("standin").build(),
            "FLO_FIREBASE_APP"
        )
    /**
     * Takes both DAOs, so it shares the device and location cache with the other repositories.
     */
    private val floRepository = FloRepository(
        FirebaseModule.provideFloFirebaseAuth(floApp), FirebaseModule.provideFloFirebaseFirestore(floApp),
        ApiModule.provideFloApiService(RetrofitModule.provideFloRetrofit(http)), floV2, flow, dataStore, deviceDao, locationDao
    )

    /**
     * Each call builds a new view model over the same repositories, so instances see each other's
     * cached rows.
     */
    fun locations() = LocationViewModel(
        locationRepository, deviceRepository, floRepository,
        FloByMoenRepository(flow, ApiModule.provideFloByMoenApiServiceV3(iotV3)), AppModule.provideRemoteConfig()
    )

    /**
     * Also reads the device logs table from the same database.
     */
    fun locationSelection() =
        LocationSelectionViewModel(locationRepository, deviceRepository, DbModule.provideDeviceLogsDao(db), dataStore)

    private val presetRepository = PresetRepository(
        executors, DbModule.providePresetDao(db), ApiModule.provideLambdaPresetApiService(lambda),
        ApiModule.provideLambdaDeviceOverviewService(lambda)
    )

    /**
     * Needs the user pool from the application context as well as the registration service.
     */
    private val userRepository = UserRepository(
        executors, DbModule.provideUserDao(db), ApiModule.provideLambdaUserApiService(lambda),
        ApiModule.provideUserApiServiceV2(RetrofitModule.provideRegistrationRetrofit(http)),
        AppModule.provideUserPool(context), registrationApi
    )

    /** The signed-in user as the app stores it on start (the device queries join on it). */
    fun loadUser() = userRepository.get(account.id, token).observeUntil { it.any { r -> r.status == Status.SUCCESS } }

    /** A preset made the way the faucet's preset wizard makes it. */
    fun createPreset(params: HashMap<String, Any>) =
        presetRepository.create(params, token).observeUntil { it.any { r -> r.status == Status.SUCCESS } }.last().data!!

    /** The home view model once its init has read the stored session (its calls send that token). */
    fun home() = HomeViewModel(
        deviceRepository, presetRepository, userRepository, locationRepository, credentials, deviceDao, dataStore, floRepository
    ).also { vm ->
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds of wall-clock time. If the token never appears, the view model
        // is returned anyway with an empty access token.
        while (vm.accessToken.isEmpty() && System.currentTimeMillis() < end) {
            // Runs the main-thread work posted by the view model's init, for example delivering
            // the data store's value.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives background executors and the data store time to finish before the next check.
            Thread.sleep(5)
        }
    }

    /** The devices tab's view model once its init has read the stored identity (its device query needs it). */
    fun deviceList() = DeviceListViewModel(
        credentials, deviceRepository, DeviceOverviewRepository(executors, ApiModule.provideLambdaDeviceOverviewService(lambda), deviceDao), dataStore
    ).also { it.federatedIdentity.observeUntil { ids -> ids.isNotEmpty() } }

    /**
     * Built on the location DAO alone, so it sees only the locations already cached in the
     * database.
     */
    fun addSheet() = AddLocationOrDeviceBottomSheetViewModel(locationDao)

    /**
     * Its irrigation schedule calls go through the authorized client.
     */
    fun waterSense() = WaterSenseViewModel(
        credentials, dataStore, IrrigationScheduleRepository(ApiModule.provideIrrigationApiService(iotV3), flow)
    )

    /**
     * Inspirations are cached in the shared database and fetched through the authorized proxy
     * client.
     */
    fun inspirations() = InspirationViewModel(
        InspirationRepository(
            DbModule.provideInspirationDao(db),
            ApiModule.provideInspirationApiService(RetrofitModule.provideLambdaProxyRetrofitClient(authorized)), flow
        )
    )
}
