package com.brasaren.smartwater.provisioning

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.ApiEmptyResponse
import com.brasaren.smartwater.base.api.ApiSuccessResponse
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.AppDatabase
import com.brasaren.smartwater.base.data.model.Feedback
import com.brasaren.smartwater.base.data.model.nab.MainPumpInfo
import com.brasaren.smartwater.base.data.remote.ProvisionRequest
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.InstallationRepository
import com.brasaren.smartwater.base.data.repositories.LearningRepository
import com.brasaren.smartwater.base.data.repositories.NabLyhRepository
import com.brasaren.smartwater.base.data.repositories.ProvRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.base.utils.awaitValue
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.WifiNetwork
import com.brasaren.smartwater.ui.provisioning.installation.models.InstallationStep
import com.brasaren.smartwater.ui.provisioning.lyh.LearnYourHomeViewModel
import com.brasaren.smartwater.ui.provisioning.register.DeviceWarrantyViewModel
import com.google.gson.JsonParser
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

/** Device set-up (82 form rule, 88-90; 80-87 and 102 run from the start in FaucetSetupTest, 92-97 in FloSetupTest) through the app's repositories and services against the stand-ins. */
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
    fun faucetLearnsItsTemperaturesUntilTheRoutineSucceeds() {
        provision(ProvisionRequest.vak("ann@example.com", account.id, "loc", "room", "Home", 3, "hunter22", "Kitchen"))
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("lyh") }
        runBlocking { store.edit { it[ACCESS_TOKEN] = token } }
        val iot = RetrofitModule.provideMoenIoTRetrofit(
            RetrofitModule.provideAuthorizedMoenOkHttpClient(MoenInterceptor(store), MoenAuthenticator(store, registration)))
        val vm = LearnYourHomeViewModel(LearningRepository(ApiModule.provideLearnApiService(iot), GenericNetworkFlow(context)),
            DeviceOverviewRepository(executors, ApiModule.provideLambdaDeviceOverviewService(lambda), db.deviceDao()), store)
        vm.clientId = faucet.serialNumber

        val started = vm.start().observeUntil { it.lastOrNull() !is NetworkResult.Loading? }.last() as NetworkResult.Success
        val arn = started.data!!["executionArn"].asString
        var status = ""
        repeat(5) {
            if (status != "SUCCEEDED") status = (vm.getLearnYourHomeStatus(arn)
                .observeUntil { it.lastOrNull() is NetworkResult.Success }.last() as NetworkResult.Success).data!!.status
        }
        assertEquals("SUCCEEDED", status)
    }

    @Test
    fun pumpMonitorSavesThePumpInfoAndUpdatesItsFirmware() {
        standIn.accessPoints.add(SetupDevice("NAB0000001", "N100", "NAB", networks = faucet.networks))
        provision(ProvisionRequest.nab("ann@example.com", account.id, "loc", "room", "Home", 3, "hunter22", "Sump", 457))
        val nab = NabLyhRepository(executors, ApiModule.provideLambdaNabLyhApiService(lambda))
        fun save(diameter: Double) = nab.update("NAB0000001", "pumpInfo",
            hashMapOf("main" to MainPumpInfo("Acme", "P1", "2024-01-01", diameter), "hasBackupPump" to false), account.id, token)
            .observeUntil { it.lastOrNull()?.done() == true }.last().status
        assertEquals(Status.SUCCESS, save(18.0))
        assertEquals(Status.ERROR, save(0.0))

        val latest = nab.getLatestFirmware("NAB0000001", token).observeUntil { it.lastOrNull()?.done() == true }.last()
        val offer = JsonParser.parseString(latest.data).asJsonObject
        assertTrue(offer["upgrade"].asBoolean)
        nab.updateDeviceFirmware("NAB0000001", offer["latest"].asString, token).observeUntil { it.lastOrNull()?.done() == true }
        assertEquals("2.0.0", standIn.accounts.findById(account.id)!!.devices.single().asJsonObject["firmwareVersion"].asString)
    }

    private fun provision(request: ProvisionRequest) {
        val vak = ApiModule.provideVakApiService(RetrofitModule.getRetrofit(http))
        assertTrue(vak.provision(request).awaitValue() is ApiEmptyResponse)
    }
}
