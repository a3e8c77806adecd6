package com.brasaren.smartwater.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.home.HomeViewModel
import com.brasaren.smartwater.ui.home.WinterizeFragment.SwitchStatus
import com.brasaren.smartwater.start.LauncherTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The whole-home controls from the launcher: the home mode (26), the main water line (27) and winterize (28). */
@RunWith(RobolectricTestRunner::class)
class HomeControlsStartTest : LauncherTest() {
    @Test
    fun mainWaterLineIsClosedFromHome() {
        val home = HomeApp(standIn, "valve@example.com").apply { location("home", "Home") }
        val id = home.valve("Main valve", "home")
        home.start()
        assertTrue(home.allTexts().toString(), home.waitFor {
            runCatching { home.view(R.id.rv_water_line).findViewById<View>(R.id.iv_lottie) }.getOrNull() != null
        })
        home.view(R.id.rv_water_line).findViewById<View>(R.id.iv_lottie).performClick()
        home.idle()
        home.tap(home.app.getString(R.string.turn_water_off))
        val valve = { home.account.flo.devices[id]!!.getAsJsonObject("valve").get("target").asString }
        assertTrue(home.waitFor { valve() == "closed" })
    }

    @Test
    fun homeModeSetToAwayShowsAwayAndTheServiceHoldsIt() {
        val home = HomeApp(standIn, "mode@example.com").apply { location("home", "Home") }
        val id = home.valve("Main valve", "home")
        home.start()
        val chip = { home.view(R.id.chip_home_modes) as TextView }
        val titleHome = home.app.getString(R.string.title_home)
        assertTrue(home.allTexts().toString(), home.waitFor { runCatching { chip().text == titleHome && chip().isEnabled }.getOrDefault(false) })
        chip().performClick()
        home.idle()
        val popup: View = shadowOf(home.app).latestPopupWindow!!.contentView
        fun lists(v: View): List<ListView> =
            (if (v is ListView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val list = lists(popup).first()
        val away = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Pair<*, *>).first == "away" }
        list.performItemClick(list.adapter.getView(away, null, list), away, list.adapter.getItemId(away))
        home.idle()
        home.tap(R.id.btn_primary)
        val away_ = home.app.getString(R.string.away)
        assertTrue(home.allTexts().toString(), home.waitFor { chip().text == away_ })
        val floLocation = home.account.flo.devices[id]!!.getAsJsonObject("location").get("id").asString
        assertEquals("away", home.account.flo.locations[floLocation]!!.getAsJsonObject("systemMode").get("target").asString)
    }

    @Test
    fun winterizeTurnedOnFromHomeRunsInTheCloudAndShowsItsStatus() {
        val home = HomeApp(standIn, "winter@example.com").apply { location("home", "Home") }
        home.device("vak-1", "VAK", "home")
        home.valve("Main valve", "home")
        home.start()
        val homeFragment = (home.main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // What the toggle draws: it takes a tap once it shows the cloud's state (off), not while loading.
        val toggle = ViewModelProvider(homeFragment)[HomeViewModel::class.java].winterizeToggleState
        val switch = { home.view(R.id.compose_switch_winterize) }
        assertTrue(home.allTexts().toString(), home.settle {
            toggle.value == SwitchStatus.OFF && runCatching { switch().isEnabled }.getOrDefault(false)
        })
        home.tapCompose(null, root = switch())
        home.tap(home.app.getString(R.string.controls_w_dialog_turn_on_positive))
        // The screen asks for the routine's status every two seconds.
        val complete = home.app.getString(R.string.winterize_complete_msg)
        // The message is a snackbar shown while the toggle's state is fetched again.
        assertTrue(home.allTexts().toString(), home.settle(Duration.ofMillis(500)) { complete in home.allTexts() })
        assertTrue(home.settle(Duration.ofMillis(500)) { home.account.home.winterize["home"]?.get("winterize")?.asBoolean == true && toggle.value == SwitchStatus.ON })
    }
}
