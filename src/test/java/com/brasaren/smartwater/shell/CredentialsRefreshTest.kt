/*
 * Checks that CredentialsWorker, enqueued through WorkManager, replaces the access token the app
 * keeps. One StandIn serves the whole class, started and stopped in the class-level hooks. The
 * test clears WorkManager's static instances, signs in through AppHost to store a session, and
 * notes the old token. It then enqueues a one-time request and idles the main looper until the
 * work has succeeded and the stored token differs.
 */
package com.brasaren.smartwater.shell

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.worker.CredentialsWorker
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The credentials worker, built by the app's HiltWorkerFactory, swaps the stored access token. */
@RunWith(RobolectricTestRunner::class)
class CredentialsRefreshTest {
    companion object {
        private lateinit var standIn: StandIn

        @BeforeClass @JvmStatic
        fun startServers() { standIn = StandIn.start() }

        @AfterClass @JvmStatic
        fun stopServers() = standIn.shutdown()
    }

    @Test
    fun workerRefreshesTheStoredAccessToken() {
        val app = RuntimeEnvironment.getApplication()
        // A phone starts WorkManager with the app's process; an earlier test's WorkManager (built on that
        // test's Application and graph) is dropped so this app's Configuration.Provider starts it anew.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Both fields are static, so null is passed as the receiver and null as the new value.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        standIn.accounts.add("grace@example.com", "Secret123!", "Grace", "Hopper")
        // signIn stores the access token, refresh token and federated identity, and the access
        // token it returns is the one the worker must replace.
        val old = AppHost.signIn(app, "grace@example.com", "Secret123!").accessToken
        // This is the DataStore from the app's Hilt graph, the one the worker writes to.
        val dataStore = EntryPointAccessors.fromApplication(app, DfmModuleDependencies::class.java).dataStore()
        val work = OneTimeWorkRequestBuilder<CredentialsWorker>().build()
        WorkManager.getInstance(app).enqueue(work)
        // runUntil idles the main looper every 20 ms for up to 15 s. Both conditions must hold,
        // since success alone would not show the token changed, and get() blocks on the WorkInfo
        // future.
        assertTrue(AppHost.runUntil {
            WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state == WorkInfo.State.SUCCEEDED &&
                runBlocking { dataStore.getAccessToken() } != old
        })
    }
}
