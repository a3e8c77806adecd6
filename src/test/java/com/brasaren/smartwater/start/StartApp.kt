package com.brasaren.smartwater.start

import android.app.Activity
import com.brasaren.smartwater.standin.StandIn
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Starting the app"), not part of the test suite: the Application and
 * the launcher activity from the manifest, on the stand-ins; each screen it reaches within
 * `start.seconds` (default 8) is written to target/start/ as a PNG and the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private lateinit var standIn: StandIn

        @BeforeClass @JvmStatic
        fun startServers() { standIn = StandIn.start() }

        @AfterClass @JvmStatic
        fun stopServers() = standIn.shutdown()
    }

    @Test
    fun start() {
        val out = File("target/start")
        var activity: Activity = AppHost.launch(RuntimeEnvironment.getApplication())
        var screen = 0
        AppHost.runUntil(System.getProperty("start.seconds", "8").toLong() * 1000) {
            shadowOf(activity).nextStartedActivity?.let {
                AppHost.capture(activity, out, "screen-${screen++}")
                activity = AppHost.start(it)
            }
            false
        }
        AppHost.capture(activity, out, "screen-$screen")
        println(File(out, "screen-$screen.txt").readText())
    }
}
