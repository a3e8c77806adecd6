package com.brasaren.smartwater.flo

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.local.AppDatabase
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.StandIn
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Error paths of FloViewModel as the flo module's Dagger component wires it, against the partner-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FloRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start()
    private val valveId = standIn.accounts.add("fay@example.com", "Secret123", "Fay", "Lo").let {
        standIn.addFloDevice(it.email, "Main valve", "a1b2c3d4e5f6")
    }
    private val firebase = FirebaseApp.getApps(app).firstOrNull { it.name == "FLO_FIREBASE_APP" } ?: FirebaseApp.initializeApp(
        app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("flo").build(), "FLO_FIREBASE_APP")
    private val store = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("flo") }
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val plain = RetrofitModule.provideOkHttpClient()
    private val v2 = RetrofitModule.provideFloRetrofitV2(plain)
    private val repository = FloRepository(
        FirebaseAuth.getInstance(firebase), FirebaseFirestore.getInstance(firebase),
        ApiModule.provideFloApiService(RetrofitModule.provideFloRetrofit(plain)), ApiModule.provideFloApiServiceV2(v2),
        GenericNetworkFlow(app), store, db.deviceDao(), db.locationDao()
    )
    private val viewModel = FloViewModel(repository, store).apply { deviceType = "FLO"; setClientId(valveId) }

    init {
        viewModel.device.observeUntil { it.isNotEmpty() }
    }

    @After
    fun tearDown() {
        db.close()
        FirebaseAuth.getInstance(firebase).signOut()
        standIn.shutdown()
    }

    private fun <T> Flow<NetworkResult<T>>.result(): NetworkResult<T> = runBlocking { last() }

    @Test
    fun anUnknownDeviceShowsAnErrorInsteadOfADevice() {
        viewModel.setClientId("no-such-valve")
        assertTrue(viewModel.errorMessage.observeUntil { !it.lastOrNull().isNullOrEmpty() }.last().isNotEmpty())
    }
}
