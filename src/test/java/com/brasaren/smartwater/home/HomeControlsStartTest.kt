package com.brasaren.smartwater.home

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.home.HomeViewModel
import com.brasaren.smartwater.ui.home.WinterizeFragment.SwitchStatus
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

/** The whole-home controls from the launcher: the home mode and sleep (26), the main water line closed and opened (27), winterize on and off (28). */
@RunWith(RobolectricTestRunner::class)
class HomeControlsStartTest : LauncherTest() {
    @Test
    fun mainWaterLineIsClosedAndOpenedAgainFromHome() {
        val (home, id) = startWithValve("valve@example.com")
        val switch = { home.view(R.id.rv_water_line).findViewById<View>(R.id.iv_lottie) }
        val shows = { word: Int -> runCatching { switch().contentDescription == home.app.getString(word) }.getOrDefault(false) }
        val valve = { home.account.flo.devices[id]!!.getAsJsonObject("valve").get("target").asString }
        assertTrue(home.allTexts().toString(), home.waitFor { shows(R.string.on) })
        home.tap(switch())
        home.tap(home.app.getString(R.string.turn_water_off))
        assertTrue(home.waitFor { valve() == "closed" && shows(R.string.off) })
        home.tap(switch())
        home.tap(home.app.getString(R.string.turn_water_on))
        assertTrue(home.waitFor { valve() == "open" && shows(R.string.on) })
    }

    /** A user whose home holds the valve "Main valve", the app started: the home screen and the valve's id. */
    private fun startWithValve(email: String): Pair<HomeApp, String> {
        val home = HomeApp(standIn, email).apply { location("home", "Home") }
        val id = home.valve("Main valve", "home")
        home.start()
        return home to id
    }

    /** A user whose home holds a faucet and the valve "Main valve", the app started: the home screen, its winterize toggle's state and switch, once the toggle takes a tap. */
    private fun startWithWinterizeOff(email: String): Triple<HomeApp, LiveData<SwitchStatus>, () -> View> {
        val home = HomeApp(standIn, email).apply { location("home", "Home") }
        home.device("vak-1", "VAK", "home")
        home.valve("Main valve", "home")
        home.start()
        // What the toggle draws: it takes a tap once it shows the cloud's state (off), not while loading.
        val toggle = ViewModelProvider(home.screen())[HomeViewModel::class.java].winterizeToggleState
        val switch = { home.view(R.id.compose_switch_winterize) }
        assertTrue(home.allTexts().toString(), home.settle {
            toggle.value == SwitchStatus.OFF && runCatching { switch().isEnabled }.getOrDefault(false)
        })
        return Triple(home, toggle, switch)
    }

    /** Taps the home's mode chip once it shows "Home" and takes taps, then the [mode] row of its list. */
    private fun chooseMode(home: HomeApp, mode: String) {
        val chip = { home.view(R.id.chip_home_modes) as TextView }
        val titleHome = home.app.getString(R.string.title_home)
        assertTrue(home.allTexts().toString(), home.waitFor { runCatching { chip().text == titleHome && chip().isEnabled }.getOrDefault(false) })
        home.tap(chip())
        AppHost.tapPopupRow { (it as Pair<*, *>).first == mode }
        home.idle()
    }

    @Test
    fun homeModeSetToAwayShowsAwayAndTheServiceHoldsIt() {
        val (home, id) = startWithValve("mode@example.com")
        chooseMode(home, "away")
        home.tap(R.id.btn_primary)
        val away = home.app.getString(R.string.away)
        assertTrue(home.allTexts().toString(), home.waitFor { (home.view(R.id.chip_home_modes) as TextView).text == away })
        val floLocation = home.account.flo.devices[id]!!.getAsJsonObject("location").get("id").asString
        assertEquals("away", home.account.flo.locations[floLocation]!!.getAsJsonObject("systemMode").get("target").asString)
    }

    @Test
    fun sleepModeForTwoHoursShowsWhenTheValveWakes() {
        val (home, id) = startWithValve("sleep@example.com")
        chooseMode(home, "sleep")
        assertTrue(home.waitFor { runCatching { home.view(R.id.chip_choice_2h) }.isSuccess })
        home.tap(home.view(R.id.chip_choice_2h))
        home.tap(R.id.btn_primary)
        val sleepUntil = home.app.getString(R.string.sleep_until, "")
        assertTrue(home.allTexts().toString(), home.waitFor { home.allTexts().any { it.startsWith(sleepUntil) } })
        val mode = home.account.flo.devices[id]!!.getAsJsonObject("systemMode")
        assertEquals("sleep", mode.get("target").asString)
        val wakes = Instant.parse(mode.get("revertScheduledAt").asString)
        assertTrue("$wakes", Duration.between(Instant.now(), wakes) in Duration.ofMinutes(118)..Duration.ofMinutes(120))
    }

    @Test
    fun winterizeTurnedOnThenOffFromHomeRunsInTheCloudAndShowsItsStatus() {
        val (home, toggle, switch) = startWithWinterizeOff("winter@example.com")
        home.tapCompose(null, root = switch())
        // The message is a snackbar, shown for 2.75 s of the app's clock. Robolectric moves that clock a frame on
        // each frame asked for, so while the toggle's spinner turns the snackbar can come and go within one tap:
        // every frame drawn is read, as a user's eye reads the screen.
        val drawn = HashSet<String>()
        home.main.window.decorView.viewTreeObserver.addOnPreDrawListener { drawn += home.allTexts(); true }
        home.tap(home.app.getString(R.string.controls_w_dialog_turn_on_positive))
        // The screen asks for the routine's status until the routine has finished.
        val complete = home.app.getString(R.string.winterize_complete_msg)
        assertTrue(drawn.toString(), home.settle(Duration.ofMillis(500)) { complete in drawn })
        assertTrue(home.settle(Duration.ofMillis(500)) { home.account.home.winterize["home"]?.get("winterize")?.asBoolean == true && toggle.value == SwitchStatus.ON })
        // Off takes no confirmation; its action is checked afresh (its first answer may repeat the last one's).
        home.tapCompose(null, root = switch())
        assertTrue(home.settle(Duration.ofMillis(500)) { home.account.home.winterize["home"]?.get("winterize")?.asBoolean == false && toggle.value == SwitchStatus.OFF })
    }

    /** A winterize that failed is told once; the screen built again when the phone turns does not tell it again. */
    @Test
    fun failedWinterizeIsNotToldAgainWhenThePhoneTurns() {
        val (home, _, switch) = startWithWinterizeOff("winter-fail@example.com")
        home.tapCompose(null, root = switch())
        val drawn = HashSet<String>()
        home.main.window.decorView.viewTreeObserver.addOnPreDrawListener { drawn += home.allTexts(); true }
        home.account.home.routineOutcome = "failed"
        home.tap(home.app.getString(R.string.controls_w_dialog_turn_on_positive))
        val failed = home.app.getString(R.string.winterize_fail_msg)
        assertTrue(drawn.toString(), home.settle(Duration.ofMillis(500)) { failed in drawn })
        assertTrue(home.settle(Duration.ofMillis(500)) { failed !in home.allTexts() })
        // The phone turns: the screen is built again; the home's view model still holds the failed answer.
        val turned = home.controller.recreate().get()
        val again = HashSet(AppHost.texts(turned))
        turned.window.decorView.viewTreeObserver.addOnPreDrawListener { again += AppHost.texts(turned); true }
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); again += AppHost.texts(turned) }
        assertTrue(again.toString(), failed !in again)
    }
}
