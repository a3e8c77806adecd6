package com.brasaren.smartwater.start

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import android.os.Looper
import com.brasaren.smartwater.standin.StandIn
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass

/**
 * A test class that starts the app from its launcher: one set of stand-ins for the class. A phone starts
 * each run in a new process; here the next test's AppController finds no Firebase apps left.
 */
abstract class LauncherTest {
    companion object {
        lateinit var standIn: StandIn

        @BeforeClass @JvmStatic
        fun startServers() {
            FirebaseApp.clearInstancesForTest()
            standIn = StandIn.start()
        }

        @AfterClass @JvmStatic
        fun stopServers() {
            standIn.shutdown()
            ArchTaskExecutor.getInstance().setDelegate(null)
        }

        /** The ended test's process: what its threads still hand to the main thread or disk is dropped. */
        private object EndedProcess : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) {}
            override fun postToMainThread(runnable: Runnable) {}
            override fun isMainThread() = Looper.getMainLooper().thread === Thread.currentThread()
        }
    }

    /**
     * A phone ends the process with the test. The stand-ins live for the class, so an answer can come after a test
     * ended; its LiveData post would then run inside the next test's start (before Robolectric has its activity thread).
     */
    @After
    fun endProcess() = ArchTaskExecutor.getInstance().setDelegate(EndedProcess)

    @Before
    fun newProcess() = ArchTaskExecutor.getInstance().setDelegate(null)

    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()
}
