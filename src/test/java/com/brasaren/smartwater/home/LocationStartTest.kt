/*
 * Runs the location screens from the launcher. Each test starts a HomeApp with its locations,
 * reaches the location form from the plus menu or a chip's long press, and types into the form. It
 * checks the home chips and the account's stored names through names.
 */
package com.brasaren.smartwater.home

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.locations.viewmodel.LocationViewModel
import com.brasaren.smartwater.start.LauncherTest
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The locations jobs from the launcher: add (33, 51), the nickname rule, edit (52), remove (53). */
@RunWith(RobolectricTestRunner::class)
class LocationStartTest : LauncherTest() {
    /**
     * Reads each stored location's name in the account's own order.
     */
    private fun names(home: HomeApp) = home.account.locations.map { it.asJsonObject.get("name").asString }

    @Test
    fun locationAddedFromThePlusMenuShowsOnHome() {
        val home = HomeApp(standIn, "add@example.com").apply { location("home", "Home") }
        home.start()
        home.menu(R.id.menu_add)
        home.tap(R.id.tv_add_location)
        assertTrue(home.waitFor { home.destination == R.id.locationFragment })
        home.type(R.id.input_nickname, "Lake house")
        home.tap(R.id.btn_save_location)
        assertTrue(home.waitFor { home.destination == R.id.navigation_home })
        assertTrue(home.allTexts().toString(), home.shows("Home", "Lake house"))
        assertEquals(listOf("Home", "Lake house"), names(home))
    }

    @Test
    fun emptyNicknameIsRefusedWithTheMessage() {
        val home = HomeApp(standIn, "empty-name@example.com").apply { location("home", "Home") }
        home.start()
        home.menu(R.id.menu_add)
        home.tap(R.id.tv_add_location)
        assertTrue(home.waitFor { home.destination == R.id.locationFragment })
        home.type(R.id.input_nickname, "Lake")
        // Going from "Lake" to a single space checks that a blank name counts as empty, not just a
        // cleared field.
        home.type(R.id.input_nickname, " ")
        val message = home.app.getString(R.string.location_nickname_empty_error_message)
        assertEquals(message, (home.view(R.id.input_layout_nickname) as TextInputLayout).error?.toString())
        assertFalse(home.view(R.id.btn_save_location).isEnabled)
        // the screen knows the names taken once its locations have loaded
        assertTrue(home.waitFor { ViewModelProvider(home.screen())[LocationViewModel::class.java].locations.value != null })
        // "home" clashes with the existing "Home", so the taken-name check ignores case; it can
        // only fire once the locations have loaded.
        home.type(R.id.input_nickname, "home")
        assertEquals(home.app.getString(R.string.name_exist), (home.view(R.id.input_layout_nickname) as TextInputLayout).error?.toString())
        // Neither refused name reached the account.
        assertEquals(listOf("Home"), names(home))
    }

    /** A user [email] with Home and Lake, at Lake's edit screen opened from its chip. */
    private fun editLake(email: String): HomeApp {
        // Two locations, so Lake's chip can be long-pressed while Home stays.
        val home = HomeApp(standIn, email).apply { location("home", "Home"); location("lake", "Lake") }
        home.start()
        assertTrue(home.allTexts().toString(), home.shows("Home", "Lake"))
        home.longPress("Lake")
        home.tap(R.id.tv_edit_location)
        assertTrue(home.waitFor { home.destination == R.id.locationFragment })
        return home
    }

    @Test
    fun locationRenamedFromItsChip() {
        val home = editLake("rename@example.com")
        home.type(R.id.input_nickname, "Lake house")
        home.tap(R.id.btn_save_location)
        // Waits for both the return home and the new chip text, since the chip may redraw after
        // navigation.
        assertTrue(home.allTexts().toString(), home.waitFor { home.destination == R.id.navigation_home && "Lake house" in home.allTexts() })
        assertEquals(listOf("Home", "Lake house"), names(home))
    }

    @Test
    fun locationRemovedFromItsChipLeavesHome() {
        val home = HomeApp(standIn, "remove@example.com").apply { location("home", "Home"); location("lake", "Lake") }
        home.start()
        assertTrue(home.allTexts().toString(), home.shows("Home", "Lake"))
        home.longPress("Lake")
        assertTrue(home.waitFor { runCatching { home.view(R.id.tv_remove_location) }.isSuccess })
        home.tap(R.id.tv_remove_location)
        // The chip must leave the screen and the account keeps only Home.
        assertTrue(home.allTexts().toString(), home.waitFor { "Lake" !in home.allTexts() })
        assertEquals(listOf("Home"), names(home))
    }

    @Test
    fun removingALocationAlreadyGoneLetsTheUserTryAgain() {
        val home = editLake("remove-gone@example.com")
        // another phone of the household removed it meanwhile, so the delete is answered 404
        synchronized(standIn.accounts) {
            home.account.locations.remove(home.account.locations.first { it.asJsonObject.get("id").asString == "lake" })
        }
        home.tap(R.id.btn_remove_location)
        assertTrue(home.allTexts().toString(), home.shows(home.app.getString(R.string.error_something_went_wrong)))
        val remove = home.view(R.id.btn_remove_location) as TextView
        // After the error the remove button comes back enabled with its normal label, so the user
        // can tap it again.
        assertTrue(home.waitFor { remove.isEnabled })
        assertEquals(home.app.getString(R.string.location_remove_location_action), remove.text.toString())
    }

    @Test
    fun fiveLocationsDisableAddingAnother() {
        // Ids l1 to l5, named Place 1 to Place 5.
        val home = HomeApp(standIn, "five@example.com").apply { (1..5).forEach { location("l$it", "Place $it") } }
        home.start()
        assertTrue(home.allTexts().toString(), home.shows("Place 1", "Place 5"))
        home.menu(R.id.menu_add)
        assertTrue(home.waitFor { runCatching { home.view(R.id.tv_max_location_msg) }.isSuccess })
        // At five locations, the plus menu shows the limit message and disables adding another.
        assertFalse(home.view(R.id.tv_add_location).isEnabled)
    }
}
