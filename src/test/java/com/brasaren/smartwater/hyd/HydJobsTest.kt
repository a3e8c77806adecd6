package com.brasaren.smartwater.hyd

import com.brasaren.smartwater.standin.StandIn
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 121-147 (irrigation controller), each from the launcher: sign in, devices tab, tap the controller, then the job on screen. */
@RunWith(RobolectricTestRunner::class)
class HydJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun clearFirebase() = FirebaseApp.clearInstancesForTest()
    }

    private val standIn = StandIn.start()
    private val hyd = HydApp(standIn)

    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    /** 121: the controller's page opens on its overview, named, and tells the cloud the user is looking. */
    @Test
    fun overviewShowsTheControllerAndReportsPresence() {
        hyd.open()
        hyd.waitShown("Backyard")
        hyd.until("presence sent") { hyd.account.irrigation.has("presence") }
        assertTrue(hyd.view<android.view.View>(R.id.btn_manual_run).isEnabled)
    }
}
