/*
 * Runs the settings and account jobs end to end under Robolectric, each starting from a newly made
 * user and going through sign-in, the launcher and the Settings tab. A test seeds data on the
 * account (home, faucets, linked assistants, valve-service sync) before the screens open. It then
 * moves through the navigation graph with taps, waits on each destination, and checks both the
 * shown text and the records the app wrote back to the account. The account store inherited from
 * LauncherTest lives for the whole class, so every user gets a unique e-mail. Asynchronous work is
 * awaited by polling with AppHost.runUntil, not by fixed sleeps.
 */
package com.brasaren.smartwater.settings

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brasaren.smartwater.AuthActivity
import com.brasaren.smartwater.R
import com.brasaren.smartwater.settings.SettingsApp.await
import com.brasaren.smartwater.settings.SettingsApp.openSettings
import com.brasaren.smartwater.settings.SettingsApp.shows
import com.brasaren.smartwater.settings.SettingsApp.tap
import com.brasaren.smartwater.settings.SettingsApp.tapDialog
import com.brasaren.smartwater.settings.SettingsApp.type
import com.brasaren.smartwater.settings.SettingsApp.view
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.ui.settings.EditAccountViewModel
import com.brasaren.smartwater.ui.settings.WinterizeProtectFragment
import java.time.Duration
import org.robolectric.util.ReflectionHelpers
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.standin.shadow
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.floPartnerAccounts
import com.brasaren.smartwater.standin.settingsState
import com.brasaren.smartwater.settings.SettingsApp.device
import com.brasaren.smartwater.settings.SettingsApp.home
import com.google.android.material.chip.Chip
import com.google.gson.JsonObject
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings and account jobs, each from the launcher through the Settings tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : LauncherTest() {
    /**
     * The application Robolectric runs under, used for string resources, the Hilt entry point to
     * the data store and the permission shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    private var seq = 0

    /** A new confirmed user; the e-mail differs per test since the stand-in lives for the class. */
    private fun user(first: String = "Cy", last: String = "Moss", phone: String? = null) =
        standIn.accounts.add("${first.lowercase()}${System.nanoTime()}@example.com", "Secret123", first, last, phone)

    /** Settings, then the user's card: the edit-account screen, once it has the consent and the devices (taps before them act on none). */
    private fun openEditAccount(account: Account) =
        openSettings(account).also { main -> tap(main, R.id.layout_user_card); editAccountLoaded(main) }

    private fun editAccountLoaded(main: FragmentActivity) {
        await(main, R.id.editAccountFragment)
        // A ViewModelProvider on the current fragment returns the instance that screen already
        // holds, so this reads the screen's own loading state and does not start a new load.
        val model = ViewModelProvider(SettingsApp.screen(main))[EditAccountViewModel::class.java]
        // Both loads must reach SUCCESS: the devices list and the marketing consent. Until then a
        // tap on the delete button or the consent switch would act on data that has not arrived.
        assertTrue(AppHost.runUntil { model.devices.value?.status == Status.SUCCESS && model.getMarketingConsent.value?.status == Status.SUCCESS })
    }

    /**
     * The destination of the auth activity's own graph, or null while it has none; used to wait
     * for the login screen after log-out.
     */
    private fun authScreen(auth: Activity) =
        ((auth as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_auth) as NavHostFragment)
            .navController.currentDestination?.id

    /** 55: the user's name; no valve-service subscription or insurance rows for a user without that service. */
    @Test
    fun settingsTabShowsTheUsersName() {
        val account = user()
        val main = openSettings(account)
        // user() defaults to first name Cy and last name Moss, so the card must show the joined
        // full name.
        assertTrue(shows(main, "Cy Moss"))
        assertTrue(AppHost.texts(main).contains(app.getString(R.string.settings_edit_account_desc)))
        // Polled, not checked once, because the extras block may be visible at first and hidden
        // only after the account's services are read.
        assertTrue(AppHost.runUntil { !view(main, R.id.layout_settings_extras).isShown })
    }

    /** 57 */
    @Test
    fun editAccountShowsNamePhoneAndEmail() {
        val account = user(phone = "+12125551234")
        val main = openEditAccount(account)
        assertTrue(shows(main, account.email))
        // The account stores +12125551234, but the screen is expected to show the grouped form +01
        // 212 555 1234, so the check is on the display form, not the stored string.
        assertTrue(AppHost.texts(main).containsAll(listOf("Cy Moss", "+01 212 555 1234")))
    }

    /** 58 */
    @Test
    fun changingTheNameShowsTheNewNameOnTheSummary() {
        val account = user()
        val main = openEditAccount(account)
        tap(main, R.id.layout_name_option)
        await(main, R.id.editNameFragment)
        // Typing waits until the load has filled the field with the stored first name, so the
        // typed text is not put into the empty form that comes before the load.
        assertTrue(AppHost.runUntil { (view(main, R.id.input_first_name) as EditText).text.toString() == "Cy" })
        // The app writes back each personal record it fetches (MainViewModel.getUserInfo): edit once those writes have stopped.
        var written = account.updatedAt
        // written and since track the last change of updatedAt and when it was seen; each new
        // write resets the quiet timer.
        var since = System.currentTimeMillis()
        assertTrue(AppHost.runUntil {
            if (account.updatedAt != written) { written = account.updatedAt; since = System.currentTimeMillis() }
            // Holds once at least one write-back has happened (updatedAt past createdAt) and then
            // 2,000 ms pass with no further write. For example, writes at t=0 and t=900 ms let
            // this pass at about t=2,900 ms.
            written > account.createdAt && System.currentTimeMillis() - since > 2_000
        })
        type(main, "Cyrus", R.id.input_first_name)
        tap(main, R.id.btn_save)
        await(main, R.id.editAccountFragment)
        // The save is asynchronous, so the account record is polled for the new first name before
        // the test goes back.
        assertTrue(AppHost.runUntil { account.firstName == "Cyrus" })
        main.onBackPressedDispatcher.onBackPressed()
        await(main, R.id.navigation_settings)
        // Back to Settings, whose card must now join the new first name with the unchanged last
        // name.
        assertTrue(shows(main, "Cyrus Moss"))
    }

    /** 64 */
    @Test
    fun loggingOutReturnsToSignIn() {
        val account = user()
        val main = openSettings(account)
        var auth: Activity? = null
        // crashesDuring gathers what is thrown while the block runs, and the block must throw
        // nothing from the log-out through the arrival at sign-in.
        assertEquals(emptyList<Throwable>(), AppHost.crashesDuring {
            tap(main, R.id.btn_logout)
            tapDialog(main, "log-out", R.id.btn_primary)
            assertTrue(AppHost.runUntil {
                // nextStartedActivity takes intents off the queue, so the first one with a
                // component is kept in auth and later polls only check its screen; implicit
                // intents with no component are skipped.
                auth = auth ?: shadowOf(main).nextStartedActivity?.takeIf { it.component != null }?.let { AppHost.start(it) }
                auth?.let { authScreen(it) } == R.id.loginFragment
            })
        })
        assertTrue(auth is AuthActivity)
        // The access token issued at sign-in must no longer resolve to any account, so the log-out
        // reached the server side as well as the device.
        assertNull(standIn.accounts.byToken(SettingsApp.token))
    }

    /** 64: the stored session is gone once sign-in starts (its new task ends the screen that logged out). */
    @Test
    fun loggingOutClearsTheStoredSessionBeforeSignInStarts() {
        val main = openSettings(user())
        tap(main, R.id.btn_logout)
        tapDialog(main, "log-out", R.id.btn_primary)
        // Only waits for the intent naming AuthActivity and does not start it, so the data store
        // is read at the moment sign-in is asked for.
        assertTrue(AppHost.runUntil { shadowOf(main).nextStartedActivity?.component?.className == AuthActivity::class.java.name })
        // runBlocking with first() takes the current snapshot of the app's preferences through the
        // same Hilt entry point the app's modules use.
        val session = runBlocking { EntryPointAccessors.fromApplication(app, DfmModuleDependencies::class.java).dataStore().data.first() }
        assertNull(session[ACCESS_TOKEN])
        // Both tokens must be absent, not just the access token, or a stored refresh token could
        // restore the session.
        assertNull(session[REFRESH_TOKEN])
    }

    /** The phone turns while the log-out question is open; the app comes back on Settings without it. */
    @Test
    fun turningThePhoneWithTheLogOutQuestionOpenKeepsSettings() {
        val main = openSettings(user())
        tap(main, R.id.btn_logout)
        // Waits until the question's view exists, so the recreate below happens with the dialog
        // really on screen.
        SettingsApp.dialog(main, "log-out")
        assertEquals(emptyList<Throwable>(), AppHost.crashesDuring { main.recreate(); SettingsApp.idle() })
        // recreate gives a new activity instance; AppHost.recreated returns it, because the old
        // main is destroyed.
        val turned = AppHost.recreated(main) as FragmentActivity
        await(turned, R.id.navigation_settings)
        // After the turn, the log-out question must not be restored under its tag.
        assertNull(turned.supportFragmentManager.findFragmentByTag("log-out"))
    }

    /** 59 */
    @Test
    fun changedPhoneNumberIsShownOnEditAccount() {
        val account = user()
        val main = openEditAccount(account)
        tap(main, R.id.layout_phone_number_option)
        await(main, R.id.editPhoneNumberFragment)
        // Re-types on each poll until Save becomes enabled, so text typed before the screen's
        // validation is ready is tried again.
        assertTrue(AppHost.runUntil { type(main, "2125551234", R.id.input_phone_number); view(main, R.id.btn_save).isEnabled })
        tap(main, R.id.btn_save)
        await(main, R.id.editAccountFragment)
        // The user typed ten local digits, and the account is checked to hold them with a leading
        // + and country code.
        assertEquals("+12125551234", account.phone)
        assertTrue(shows(main, "+01 212 555 1234"))
    }

    /** 60 */
    @Test
    fun emailAddressIsShownWithItsDescription() {
        val account = user()
        val main = openEditAccount(account)
        assertTrue(shows(main, account.email))
        tap(main, R.id.layout_email_address_option)
        await(main, R.id.editEmailAddressFragment)
        // The e-mail screen is expected to be prefilled with the account's e-mail.
        assertEquals(account.email, (view(main, R.id.input_email_address) as EditText).text.toString())
        assertTrue(shows(main, app.getString(R.string.edit_account_email_detail_desc)))
    }

    /** 61: the reset-password row of edit account leads to the new-password step, which refuses a short password. */
    @Test
    fun tooShortNewPasswordIsRefused() {
        val account = user()
        val main = openEditAccount(account)
        assertTrue(shows(main, account.email))
        tap(main, R.id.layout_reset_password_option)
        await(main, R.id.forgotPasswordFragment)
        // The reset step opened from edit account is prefilled with the signed-in user's e-mail.
        assertEquals(account.email, (view(main, R.id.input_username) as EditText).text.toString())
        tap(main, R.id.btn_reset_password)
        await(main, R.id.resetNewPasswordFragment)
        // Tapping reset must have sent a code to the account before the new-password step is
        // shown.
        assertTrue(account.lastCodeSent != null)
        type(main, "Short1", R.id.input_new_password)
        // "Short1" has six characters and leaves the button disabled; "LongEnough1" has eleven and
        // enables it. The length rule's limit lies between these two.
        assertFalse(view(main, R.id.btn_reset_password).isEnabled)
        type(main, "LongEnough1", R.id.input_new_password)
        assertTrue(view(main, R.id.btn_reset_password).isEnabled)
    }

    /** 62: the consent turned on is shown on when the user comes back, and turned off again. */
    @Test
    fun marketingConsentSwitchIsSaved() {
        val account = user()
        val main = openEditAccount(account)
        // Follows settings → marketingConsent → emailConsent → consent; returns null if any level
        // is missing, so an unset consent never equals true or false.
        fun consent() = account.settings.getAsJsonObject("marketingConsent")?.getAsJsonObject("emailConsent")?.get("consent")?.asBoolean
        fun switch() = view(main, R.id.sw_email_consent) as CompoundButton
        assertFalse(switch().isChecked)
        // press, not tap, because this switch acts only on a tap made while the view is pressed.
        SettingsApp.press(switch())
        assertTrue(AppHost.runUntil { consent() == true })
        main.onBackPressedDispatcher.onBackPressed()
        await(main, R.id.navigation_settings)
        tap(main, R.id.layout_user_card)
        // Reopening waits for the loads again, so the switch shows the stored consent and not the
        // value left from before.
        editAccountLoaded(main)
        assertTrue(switch().isChecked)
        SettingsApp.press(switch())
        assertTrue(AppHost.runUntil { consent() == false })
    }

    /** 63 */
    @Test
    fun deletedAccountLeavesForSignInAndIsGone() {
        val account = user()
        val main = openEditAccount(account)
        assertTrue(shows(main, account.email))
        tap(main, R.id.btn_delete_account)
        // On the delete-user dialog the secondary button is the one that confirms deletion here.
        tapDialog(main, "delete-user", R.id.btn_secondary)
        assertTrue(AppHost.runUntil { standIn.accounts.find(account.email) == null })
        // The screen finishes after the account is gone, as the app leaves for sign-in.
        assertTrue(AppHost.runUntil { main.isFinishing })
    }

    /** 63: a user with a faucet is asked to delete the devices first; the sheet closes by its close button (no blank button beside it); the account stays. */
    @Test
    fun accountWithAFaucetIsToldToDeleteTheDevicesFirst() {
        val account = user()
        home(account)
        // Both are seeded before any screen opens, so the first device fetch already finds the
        // faucet.
        device(account, "vak-1", "VAK")
        val main = openEditAccount(account)
        tap(main, R.id.btn_delete_account)
        val sheet = SettingsApp.dialog(main, "delete-user")
        assertTrue(SettingsApp.holds(sheet, app.getString(R.string.delete_devices_first_message)))
        // The sheet hides its floating action button, so only the close button dismisses it.
        assertFalse(sheet.findViewById<android.view.View>(R.id.floatingActionButton).isShown)
        tapDialog(main, "delete-user", R.id.iv_close)
        assertTrue(AppHost.runUntil { main.supportFragmentManager.findFragmentByTag("delete-user") == null })
        // Closing the sheet must leave the account in the store.
        assertTrue(standIn.accounts.find(account.email) != null)
    }

    /** 65 */
    @Test
    fun chosenUnitsAreSavedAndShown() {
        val account = user()
        val main = openMyHome(account)
        // A new user starts on imperial units; the check is polled because the chip is set only
        // after the user's fields load.
        assertTrue(AppHost.runUntil { (view(main, R.id.layout_my_home_settings_general, R.id.chip_imperial) as Chip).isChecked })
        tap(main, R.id.layout_my_home_settings_general, R.id.chip_metrics)
        // Choosing metric is written to the user's units field as "metric".
        assertTrue(AppHost.runUntil { account.userFields.get("units")?.asString == "metric" })
        assertTrue(AppHost.runUntil { (view(main, R.id.layout_my_home_settings_general, R.id.chip_metrics) as Chip).isChecked })
    }

    /** 69 */
    @Test
    fun myHomeShowsWhichAssistantsAreLinked() {
        val (_, main) = myHomeWithAFaucet(googleLinked = true)
        val google = R.id.layout_my_home_settings_voice_assistants
        // Google is expected linked, because myHomeWithAFaucet put its entry in the account's
        // assistants map.
        assertTrue(AppHost.runUntil { (view(main, google, R.id.tv_google_linking_label) as TextView).text == app.getString(R.string.assistant_linked) })
        assertTrue(AppHost.runUntil { (view(main, google, R.id.tv_alexa_linking_label) as TextView).text == app.getString(R.string.assistant_not_linked) })
    }

    /** 71 */
    @Test
    fun unlinkingAnAssistantConfirmsAndForgetsIt() {
        val (account, main) = myHomeWithAFaucet(googleLinked = true)
        val assistants = R.id.layout_my_home_settings_voice_assistants
        assertTrue(AppHost.runUntil { (view(main, assistants, R.id.tv_google_linking_label) as TextView).text == app.getString(R.string.assistant_linked) })
        tap(main, assistants, R.id.cv_google_container)
        await(main, R.id.assistantAccountUnlinkingFragment)
        SettingsApp.tapText(main, app.getString(R.string.settings_yes_unlink))
        await(main, R.id.assistantConfirmationFragment)
        // Confirming the unlink removes every entry from the account's assistants map; none were
        // added besides Google.
        assertTrue(account.settingsState.assistants.isEmpty())
        // The confirmation header is the unlink string formatted with the assistant's display
        // name.
        assertTrue(shows(main, app.getString(R.string.header_unlink_voice_assistant, app.getString(R.string.google_assistant))))
        tap(main, R.id.btn_close)
        await(main, R.id.navigation_settings)
    }

    /** 70 */
    @Test
    fun linkingAnAssistantOpensItsAppAndAsksHowItWent() {
        val (_, main) = myHomeWithAFaucet()
        val assistants = R.id.layout_my_home_settings_voice_assistants
        assertTrue(AppHost.runUntil { (view(main, assistants, R.id.tv_google_linking_label) as TextView).text == app.getString(R.string.assistant_not_linked) })
        tap(main, assistants, R.id.cv_google_container)
        await(main, R.id.accountLinkingSetupFragment)
        tap(main, R.id.btn_open_assistant_app)
        val opened = shadowOf(main).nextStartedActivity
        // Opening the assistant's app is an implicit VIEW intent; its data must name the assistant
        // app's package.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.contains("com.google.android.apps.chromecast.app"))
        // Pausing and resuming as the system does lets the screen ask how the linking went,
        // through the confirmation dialog tapped next.
        SettingsApp.leaveAndReturn(main)
        tapDialog(main, "account-linking-confirmation", R.id.btn_primary)
        // Each yes answers one setup question in turn, and the chain must end back on My home.
        await(main, R.id.googleAssistantTestFragment)
        tap(main, R.id.btn_yes)
        await(main, R.id.googleAssistantVoiceCommandsFragment)
        tap(main, R.id.btn_yes)
        await(main, R.id.googleAssistantVoiceMatchFragment)
        tap(main, R.id.btn_yes)
        await(main, R.id.googleAssistantVoiceMatchOnFragment)
        tap(main, R.id.btn_finished)
        await(main, R.id.googleAssistantSetupSuccessFragment)
        tap(main, R.id.btn_finish)
        await(main, R.id.myHomeFragment)
    }

    /** 72 */
    @Test
    fun valveServiceAccountIsLinkedWithItsPassword() {
        val account = user()
        // Registers a valve-service account and its password, so the link form below can succeed
        // with them.
        standIn.accounts.floPartnerAccounts["cy@valve.example"] = "ValvePass1"
        val main = openMyHome(account)
        val flo = R.id.layout_my_home_settings_link_flo_account
        assertTrue(AppHost.runUntil { view(main, flo, R.id.btn_link_flo_account).isShown })
        tap(main, flo, R.id.btn_link_flo_account)
        await(main, R.id.floLinkCreateAccountFragment)
        // The form is an include, so each field is reached through the include's id and then the
        // field's id.
        type(main, "cy@valve.example", R.id.layout_flo_authentication_form, R.id.input_email)
        type(main, "ValvePass1", R.id.layout_flo_authentication_form, R.id.input_password)
        tap(main, R.id.layout_flo_authentication_form, R.id.btn_link_or_create_account)
        // The link is confirmed on the account by the sync record naming the linked e-mail.
        assertTrue(AppHost.runUntil { account.floSync?.get("email")?.asString == "cy@valve.example" })
        assertTrue(AppHost.runUntil { view(main, R.id.layout_flo_account_link_status).isShown })
    }

    /** 72: a user whose sync names no valve-service account is offered linking (the row stops loading). */
    @Test
    fun valveServiceLinkIsOfferedWhenTheSyncNamesNoAccount() {
        val account = user()
        // The sync record carries only the account id, with no e-mail, which the screen must treat
        // as not linked.
        account.floSync = JsonObject().apply { addProperty("id", account.id) }  // synced, no account or e-mail
        val main = openMyHome(account)
        val flo = R.id.layout_my_home_settings_link_flo_account
        // Shown and enabled together mean the row has stopped loading and offers linking.
        assertTrue(AppHost.runUntil { view(main, flo, R.id.btn_link_flo_account).let { it.isShown && it.isEnabled } })
        tap(main, flo, R.id.btn_link_flo_account)
        await(main, R.id.floLinkCreateAccountFragment)
    }

    /** 73 */
    @Test
    fun unlinkedValveServiceAccountOffersLinkingAgain() {
        val account = user()
        // Starts the account already synced with the valve service under its own e-mail.
        standIn.accounts.syncFloAccount(account.email)
        val main = openMyHome(account)
        val flo = R.id.layout_my_home_settings_link_flo_account
        assertTrue(shows(main, app.getString(R.string.flo_signed_in_as_label, account.email)))
        tap(main, flo, R.id.btn_unlink_flo_account)
        // On the result dialog the secondary button confirms the unlink.
        tapDialog(main, "result-modal", R.id.btn_secondary)
        assertTrue(AppHost.runUntil { view(main, flo, R.id.btn_link_flo_account).isShown })
        // Unlinking leaves the sync record with an empty e-mail, not without the key, so asString
        // is expected to read "".
        assertEquals("", account.floSync!!.get("email").asString)
        // The unlink error text must not appear on the window.
        assertFalse(AppHost.texts(main).contains(app.getString(R.string.action_unlink_account_error)))
    }

    /** 74: the protect row counts the faucets stored without a location (DeviceDao.getAllDevices); the routines, those of a home. */
    @Test
    fun healthProtectIsSwitchedOnForTheHome() {
        val account = user()
        home(account)
        // vak-0 has no location and is what makes the protect row appear; vak-1 sits at the home
        // and gives the routines.
        device(account, "vak-0", "VAK", locationId = null)
        device(account, "vak-1", "VAK")
        val main = openSettings(account)
        assertTrue(shows(main, app.getString(R.string.global_settings_protect)))  // the protect row is set up once a faucet is found
        tap(main, R.id.layout_settings_global_settings, R.id.layout_protect_settings)
        await(main, R.id.winterizeProtectFragment)
        val screen = SettingsApp.screen(main) as WinterizeProtectFragment
        // A non-empty locationId means the screen has received the home's faucets.
        assertTrue(AppHost.runUntil { screen.locationId.isNotEmpty() })  // the home's faucets have arrived
        // The health routine's switch is nested under the first item's health card.
        val health = view(main, R.id.item1, R.id.health_item, R.id.switch_status)
        // The cards are built 5 s after the screen opens; the switch takes taps once the routine's state is read.
        assertTrue(AppHost.runUntil {
            // Moves the main looper clock 250 ms on each poll, so the 5 s delay before the cards
            // are built elapses after about twenty polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The private listener field on CompoundButton is set only once the routine's state
            // has been read; a tap before that would be ignored.
            health.isShown && ReflectionHelpers.getField<Any?>(health, "mOnCheckedChangeListener") != null
        })
        AppHost.tap(SettingsApp.scrolledTo(health))
        // The state is keyed by the location id "home" that home() gives by default.
        assertTrue(AppHost.runUntil { account.settingsState.healthProtect["home"] == true })
    }

    /** 75 */
    @Test
    fun supportPagesOpenAndSupportIsCalled() {
        val account = user()
        val main = openSettings(account)
        tap(main, R.id.layout_settings_global_settings, R.id.layout_support_settings)
        await(main, R.id.supportSettingsFragment)
        // With the permission granted, tapping call starts the call intent at once and does not
        // ask first.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(main, R.id.layout_call)
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The number is URI-decoded and must be tel: followed by at least ten digits or dashes.
        assertTrue(Uri.decode(call.dataString).matches(Regex("tel:[0-9-]{10,}")))
        tap(main, R.id.layout_products)
        await(main, R.id.webViewFragment)
        // The web view gets the products page address as its url argument.
        assertEquals("https://www.vendor.example/products-support-url", SettingsApp.nav(main).currentBackStackEntry!!.arguments!!.getString("url"))
    }

    /** Phone access once refused (the system now shows its reason first): tapping call asks for it again. */
    @Test
    fun callingSupportAsksForPhoneAccessAgainAfterARefusal() {
        val main = openSettings(user())
        tap(main, R.id.layout_settings_global_settings, R.id.layout_support_settings)
        await(main, R.id.supportSettingsFragment)
        // Makes the system report that the reason for phone access should be shown, as after a
        // refusal.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true)
        // The last request before the tap; the identity check below shows that a new request was
        // made, not that an old one was read.
        val before = shadowOf(main).lastRequestedPermission
        tap(main, R.id.layout_call)
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue("asked ${asked?.requestedPermissions?.toList()}", asked !== before && Manifest.permission.CALL_PHONE in asked.requestedPermissions)
    }

    /** 56 */
    @Test
    fun tappingAFaucetOpensItsSettings() {
        val account = user()
        home(account)
        device(account, "vak-1", "VAK")
        val main = openSettings(account)
        val list = view(main, R.id.layout_settings_device_settings, R.id.rv_devices) as RecyclerView
        // The list fills asynchronously, so rows are awaited before the first one is tapped.
        assertTrue(AppHost.runUntil { list.childCount > 0 })
        AppHost.tap(SettingsApp.scrolledTo(list.getChildAt(0)))
        assertTrue(AppHost.runUntil { SettingsApp.nav(main).currentDestination?.id != R.id.navigation_settings })
        val args = SettingsApp.nav(main).currentBackStackEntry!!.arguments!!
        assertEquals("vak-1", args.getString("serialNumber"))
        // The faucet screen is opened with its serial and with "settings" as the destination to
        // show.
        assertEquals("settings", args.getString("destination"))
    }

    /** 66: with two faucets the user picks the second, and the hot definition is saved on the user. */
    @Test
    fun hotTemperatureDefinitionIsSavedOnTheUser() {
        // Two faucets, so choosing a definition goes through the device list rather than straight
        // to one faucet.
        val (account, main) = myHomeWithAFaucet(faucets = 2)
        val definitions = R.id.layout_my_home_settings_temperature_definitions
        // the row takes taps once the user's definitions and the devices have loaded
        assertTrue(AppHost.runUntil {
            // Tapped on each poll once the row is visible, until the list appears, because early
            // taps find nothing to act on.
            if (view(main, definitions).isShown) tap(main, definitions, R.id.layout_hot_means)
            SettingsApp.nav(main).currentDestination?.id == R.id.deviceListSelectionFragment
        })
        await(main, R.id.deviceListSelectionFragment)
        // device() names each faucet "type clientId", so the second faucet's row reads "VAK
        // vak-2".
        assertTrue(AppHost.runUntil { SettingsApp.row(main, "VAK vak-2", R.id.list) != null })
        AppHost.tap(SettingsApp.scrolledTo(SettingsApp.row(main, "VAK vak-2", R.id.list)!!))
        await(main, R.id.temperatureDefinitionsFragment)
        assertEquals("vak-2", SettingsApp.nav(main).currentBackStackEntry!!.arguments!!.getString("clientId"))
        // the slider holds the saved value (set once the units are read) before the chip moves it to the end
        assertTrue(AppHost.runUntil { (view(main, R.id.layout_temperature_definition, R.id.tv_temperature) as TextView).text.isNotEmpty() })
        tap(main, R.id.layout_temperature_definition, R.id.chip_temperature_definition_type)
        assertTrue(AppHost.runUntil { (view(main, R.id.layout_temperature_definition, R.id.tv_temperature) as TextView).text == app.getString(R.string.hottest) })
        tap(main, R.id.btn_save)
        await(main, R.id.deviceListSelectionFragment)
        main.onBackPressedDispatcher.onBackPressed()
        await(main, R.id.myHomeFragment)
        // The choice is stored on the user's fields under temperatureDefinitions.hot, not on the
        // device.
        assertEquals("hottest", account.userFields.getAsJsonObject("temperatureDefinitions").get("hot").asString)
        assertTrue(AppHost.runUntil { (view(main, definitions, R.id.layout_hot_means, R.id.tv_sub_title) as TextView).text == app.getString(R.string.hottest) })
    }

    /** 67 */
    @Test
    fun safetyLimitIsSavedOnTheHome() {
        val (account, main) = myHomeWithAFaucet()
        val limit = R.id.layout_my_home_settings_whole_home
        // home() stores a 45.0 °C limit, shown in imperial units as 45 × 9/5 + 32 = 113 °F.
        assertTrue(AppHost.runUntil { (view(main, limit, R.id.my_home_layout, R.id.tv_sub_title) as TextView).text == "113°F" })
        tap(main, limit, R.id.my_home_layout)
        await(main, R.id.temperatureUpperLimitFragment)
        val slider = view(main, R.id.layout_temperature_definition, R.id.slider_temperature) as Slider
        assertTrue(AppHost.runUntil { slider.value == 113f })
        // Checks that the slider can be reached on screen before its value is set directly.
        AppHost.reachable(SettingsApp.scrolledTo(slider))
        slider.value = 104f
        tap(main, R.id.btn_save)
        await(main, R.id.myHomeFragment)
        // 104 °F is stored in Celsius as (104 − 32) × 5/9 = 40.0, with a tolerance of 0.01.
        assertEquals(40.0, account.locations[0].asJsonObject.getAsJsonObject("preferences").get("safetyLimitTemp").asDouble, 0.01)
        assertTrue(AppHost.runUntil { (view(main, limit, R.id.my_home_layout, R.id.tv_sub_title) as TextView).text == "104°F" })
    }

    /** 68: the run at the chosen temperature is sent; the stop and the way back wait for the faucet over MQTT (no stand-in yet). */
    @Test
    fun tryingATemperatureRunsTheFaucetAtIt() {
        val (account, main) = myHomeWithAFaucet()
        val definitions = R.id.layout_my_home_settings_temperature_definitions
        assertTrue(AppHost.runUntil {
            // Taps warm on each poll once the row is visible, until the definition screen opens.
            if (view(main, definitions).isShown) tap(main, definitions, R.id.layout_warm_means)
            SettingsApp.nav(main).currentDestination?.id == R.id.temperatureDefinitionsFragment
        })
        await(main, R.id.temperatureDefinitionsFragment)
        tap(main, R.id.layout_temperature_definition, R.id.tv_try_temperature)
        await(main, R.id.temperatureMqttFragment)
        // The desired state of vak-1's device shadow, where a run command sent to the faucet shows
        // up.
        fun desired() = account.shadow("vak-1").getAsJsonObject("state").getAsJsonObject("desired")
        assertTrue(AppHost.runUntil { desired().get("command")?.asString == "run" })
        assertTrue(desired().has("temperature"))
        // the screen tells the user once the run is taken (a test leaving before that left the answer to the next test's app)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.running_faucet) })
    }

    /**
     * A new user with a faucet ([faucets] of them) at home (the Google Assistant linked when [googleLinked]), at My home once it has the
     * devices: the assistant card's click handler and the faucet the temperature rows open are set when they load.
     */
    private fun myHomeWithAFaucet(googleLinked: Boolean = false, faucets: Int = 1): Pair<Account, FragmentActivity> {
        val account = user()
        // The link is put in place before the app opens, so My home reads it on load.
        if (googleLinked) account.settingsState.assistants["google-assistant"] = account.email
        (1..faucets).forEach { device(account, "vak-$it", "VAK") }
        val main = openMyHome(account)
        // The assistant card gets its click handler only once the devices load, which also sets
        // the faucet the temperature rows open.
        assertTrue(AppHost.runUntil { view(main, R.id.layout_my_home_settings_voice_assistants, R.id.cv_google_container).hasOnClickListeners() })
        return account to main
    }

    /** Settings, then the My home row. */
    private fun openMyHome(account: Account): FragmentActivity {
        // A default home is added only when none was seeded, so a home seeded by the test keeps
        // its id and limit.
        if (account.locations.size() == 0) home(account)
        val main = openSettings(account)
        tap(main, R.id.layout_settings_global_settings, R.id.layout_location_settings)
        await(main, R.id.myHomeFragment)
        return main
    }
}
