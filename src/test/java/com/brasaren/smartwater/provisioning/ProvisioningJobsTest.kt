package com.brasaren.smartwater.provisioning

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.AppDatabase
import com.brasaren.smartwater.base.data.model.Feedback
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.repositories.FloProvRepository
import com.brasaren.smartwater.base.data.repositories.InstallationRepository
import com.brasaren.smartwater.base.data.repositories.ProvRepository
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.FirebaseModule
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.WifiNetwork
import com.brasaren.smartwater.ui.provisioning.flo.FloPairingState
import com.brasaren.smartwater.ui.provisioning.flo.utils.SWDProvisioningHelper
import com.brasaren.smartwater.ui.provisioning.installation.models.InstallationStep
import com.brasaren.smartwater.ui.provisioning.register.DeviceWarrantyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Device set-up (82 form rule, 96-97; 80-88, 91, 102 and 147 run from the start in FaucetSetupTest, 89-90 in PumpMonitorSetupTest) through the app's repositories and services against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ProvisioningJobsTest {
    private lateinit var standIn: StandIn
    private lateinit var account: Account
    private lateinit var token: String
    private lateinit var db: AppDatabase
    private val executors = AppExecutors()
    private val faucet = SetupDevice("VAK1234567", "192470", "VAK",
        networks = listOf(WifiNetwork("Home", 3, -40, "hunter22"), WifiNetwork("Cafe", 0, -70, null)))

    private val http by lazy { RetrofitModule.provideOkHttpClient() }
    private val lambda by lazy { RetrofitModule.provideLambdaRetrofit(http) }
    private val registration by lazy { RetrofitModule.provideRegistrationRetrofit(http).create(RegistrationApiService::class.java) }
    private val provRepository by lazy {
        ProvRepository(executors, ApiModule.provideLambdaProvApiService(lambda), ApiModule.provideLambdaUserApiService(lambda),
            db.userDao(), registration, db.deviceDao())
    }

    @Before
    fun start() {
        standIn = StandIn.start()
        account = standIn.accounts.add("ann@example.com", "secret123", "Ann", "Lee")
        standIn.accessPoints.add(faucet)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        token = runBlocking { registration.login(UserLoginRequest("ann@example.com", "secret123", "password", CLIENT_ID)).body()!!.token.accessToken }
    }

    @After
    fun stop() {
        db.close()
        standIn.shutdown()
    }

    private fun <T> Resource<T>.done() = status != Status.LOADING

    @Test
    fun warrantyFormRefusesABlankNameAndABadEmail() {
        val vm = DeviceWarrantyViewModel()
        vm.name = " "
        vm.email = "ann@"
        assertNotNull(vm.formState.value!!.fullNameError)
        assertNotNull(vm.formState.value!!.emailAddressError)
        vm.name = "Ann Lee"
        vm.email = "ann@example.com"
        assertNull(vm.formState.value!!.fullNameError)
        assertNull(vm.formState.value!!.emailAddressError)
    }

    @Test
    fun puckGetsTheHomeNetworkOverItsAccessPoint() {
        val puck = standIn.accessPoints.add(SetupDevice("PK00000000A1", "puck", "PUK", networks = faucet.networks))
        val context = RuntimeEnvironment.getApplication()
        if (com.google.firebase.FirebaseApp.getApps(context).none { it.name == "FLO_FIREBASE_APP" }) {
            com.google.firebase.FirebaseApp.initializeApp(context, com.google.firebase.FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("standin").setApiKey("standin").build(), "FLO_FIREBASE_APP")
        }
        val firebase = FirebaseModule.provideFloFirebaseApp()
        val repository = FloProvRepository(FirebaseModule.provideFloFirebaseAuth(firebase), FirebaseModule.provideFloFirebaseFirestore(firebase),
            ApiModule.provideFloApiServiceV2(RetrofitModule.provideFloRetrofitV2(http)), ApiModule.providePukApiService(RetrofitModule.providePukRetrofit(http)),
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("puck") }, db.locationDao(), GenericNetworkFlow(context))
        val secrets = (runBlocking { repository.detectorPairInit().last() } as NetworkResult.Success).data!!
        val helper = SWDProvisioningHelper(repository)
        helper.initialize(secrets, CoroutineScope(Dispatchers.IO), false)

        helper.getSWDProperties()
        awaitState(helper) { it is FloPairingState.Success }
        runBlocking { helper.getSWDScanList() }
        val networks = (awaitState(helper) { (it as? FloPairingState.Success)?.wifiList != null } as FloPairingState.Success).wifiList!!
        assertEquals(listOf("Home", "Cafe"), networks.result.map { it.ssid })

        helper.startPairing("Home", "hunter22", "psk2", "loc", "puck_oem", "puck_oem", "Basement", secrets, false)
        val end = System.currentTimeMillis() + 5000
        while (puck.received == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("Basement", puck.received!!["nickname"].asString)
        assertEquals("Home", puck.joined?.ssid)
        helper.onDestroy(androidx.lifecycle.ProcessLifecycleOwner.get())
    }

    private fun awaitState(helper: SWDProvisioningHelper, done: (FloPairingState) -> Boolean): FloPairingState {
        val end = System.currentTimeMillis() + 5000
        while (!done(helper.status.value) && System.currentTimeMillis() < end) Thread.sleep(20)
        return helper.status.value
    }
}
