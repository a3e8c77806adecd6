/*
 * Runs sign-in paths through the real screens, starting from the launcher or a tapped link, with
 * accounts and terms seeded in the standIn. openMigration and socialSignIn bring tests to their
 * screens. socialSignIn ends the hosted sign-in by handing the WebView's client the redirect a
 * provider page would send, with the answer as its query. Tests then wait for a destination, a
 * text, or the main screen.
 */
package com.brasaren.smartwater.auth

import android.net.Uri
import android.widget.TextView
import android.webkit.WebResourceRequest
import androidx.datastore.preferences.core.edit
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.start.LauncherTest
import com.google.gson.JsonObject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the launcher: the splash, a migration link, e-mail and social sign-in, migration, the web view. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : LauncherTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun splashSendsASessionTheServiceNoLongerKnowsToSignIn() {
        // Reads the app's DataStore through the Hilt entry point, so the token is written where
        // the app reads it.
        val dataStore = EntryPointAccessors.fromApplication(app, DfmModuleDependencies::class.java).dataStore()
        // Stored before launch so that a session exists; the test passes only if launch still
        // reaches the sign-in screen.
        runBlocking { dataStore.edit { it[REFRESH_TOKEN] = "revoked-refresh-token" } }
        AuthScreens.launch()
    }

    @Test
    fun signInWithEmailAndPasswordStartsTheMainScreen() {
        standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee")
        val s = AuthScreens.launch()
        s.type(R.id.input_username, "ann@example.com")
        s.type(R.id.input_password, "Secret123")
        s.tap(R.id.btn_login)
        s.waitForMain()
    }

    @Test
    fun signInRefusesABadEmailAndAWrongPasswordAndSendsAnUnconfirmedUserToTheCode() {
        standIn.accounts.add("al@example.com", "Secret123", "Al", "Lee")
        // Left unconfirmed to check that signing in goes to the code screen instead of the main
        // screen.
        standIn.accounts.add("un@example.com", "Secret123", "Un", "Lee").confirmed = false
        val s = AuthScreens.launch()
        s.type(R.id.input_username, "al@")
        s.type(R.id.input_password, "Secret123")
        // An e-mail without a domain keeps Sign in disabled, even with a valid password.
        assertFalse(s.enabled(R.id.btn_login))
        s.type(R.id.input_username, "al@example.com")
        s.type(R.id.input_password, "Wrong1234")
        s.tap(R.id.btn_login)
        // A wrong password for a known account shows the invalid_credentials text.
        s.waitForText(app.getString(R.string.invalid_credentials))

        s.type(R.id.input_username, "un@example.com")
        s.type(R.id.input_password, "Secret123")
        s.tap(R.id.btn_login)
        s.waitFor(R.id.registerVerificationCodeFragment)
    }

    /** Taps the provider's card, continues to its hosted page, and has the page redirect back with [answer] (a code or an error). */
    /** The sign-in screen's "migrate now": the valve service's migration screen. */
    private fun openMigration() = AuthScreens.launch().apply {
        // floMigrationView is the entry on the sign-in screen that leads to the migration screen.
        tap(R.id.floMigrationView)
        waitFor(R.id.floMigrationLoginFragment)
    }

    private fun socialSignIn(answer: String): AuthScreens {
        val s = AuthScreens.launch()
        // The Google card followed by btn_primary leads to the web view screen.
        s.tap(R.id.card_google)
        s.tap(R.id.btn_primary)
        s.waitFor(R.id.webViewFragment)
        val web = s.webView()
        // The URL the WebView last loaded is the hosted page; its query names the provider and the
        // redirect_uri to return to.
        val page = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("Google", page.getQueryParameter("identity_provider"))
        // The answer is appended as the query: a redirect_uri R and an answer code=X give
        // R?code=X.
        val redirect = Uri.parse(page.getQueryParameter("redirect_uri") + "?" + answer)
        // Calling the client's shouldOverrideUrlLoading directly hands it the redirect as if the
        // page had navigated there. The request is marked as a main-frame GET redirect without a
        // gesture.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        return s
    }

    @Test
    fun socialSignInOfAUserWhoAcceptedTheTermsStartsTheMainScreen() {
        val account = standIn.accounts.add("sam@example.com", "Secret123", "Sam", "Lee")
        // Gives the account an accepted agreement for the current terms id, so this sign-in goes
        // straight to the main screen.
        account.agreements.add(JsonObject().apply {
            addProperty("userId", account.id)
            addProperty("agreementId", standIn.terms.agreementId)
            addProperty("status", "accepted")
        })
        // The authorization code comes from the standIn for this account and is sent back as the
        // code parameter.
        socialSignIn("code=" + standIn.accounts.authorizationCode("sam@example.com")).waitForMain()
    }

    @Test
    fun socialSignInOfADisabledAccountShowsTheDeletedAccountError() {
        // The provider's error description, URL-encoded with + for spaces.
        val s = socialSignIn("error_description=User+is+not+enabled")
        s.waitFor(R.id.loginFragment)
        // The error returns the user to the sign-in screen, which shows both the login_error text
        // and the waiting message.
        s.waitForText(app.getString(R.string.login_error))
        s.waitForText("Sorry, you must wait 24 hours before creating a new account.")
    }

    @Test
    fun newSocialUserAcceptsTheTermsOnTheCompletionSheet() {
        val account = standIn.accounts.add("sue@example.com", "Secret123", "Sue", "Lee")
        val s = socialSignIn("code=" + standIn.accounts.authorizationCode("sue@example.com"))
        s.waitFor(R.id.agreeToTermsBottomModal)
        // Continue stays disabled until the terms box is ticked.
        assertFalse(s.enabled(R.id.btn_continue))
        s.tap(R.id.terms_checkbox)
        s.tap(R.id.btn_continue)
        s.waitForMain()
        // Accepting stores an agreement on the account with the current terms id.
        assertEquals(standIn.terms.agreementId, account.agreements[0].asJsonObject["agreementId"].asString)
    }

    @Test
    fun migrationLinkTappedBeforeTheFirstStartOpensTheMigrationScreenWithItsEmail() {
        // The link carries a deep-link path and the e-mail as data. open resolves it through the
        // manifest, with no launcher start first.
        val link = standIn.branch.link(mapOf("\$deeplink_path" to "floMigration", "userEmail" to "flo@example.com"))
        val s = AuthScreens.open(link)
        s.waitFor(R.id.floMigrationLoginFragment)
        // The e-mail arrives prefilled from the link data.
        assertEquals("flo@example.com", s.view<TextView>(R.id.input_email).text.toString())
    }

    @Test
    fun migrationScreenChecksTheFormAndMailsAValveServiceReset() {
        val account = standIn.accounts.add("flo@example.com", "Secret123", "Flo", "Lee")
        val s = openMigration()
        s.type(R.id.input_email, "flo@")
        s.type(R.id.input_password, "Secret123")
        s.tap(R.id.terms_checkbox)
        // An e-mail without a domain keeps the button disabled, even with the password and terms
        // set; a full e-mail enables it.
        assertFalse(s.enabled(R.id.btn_create_account))
        s.type(R.id.input_email, "flo@example.com")
        assertTrue(s.enabled(R.id.btn_create_account))

        // Forgot password on the migration screen leads to the same forgotPasswordFragment as from
        // sign-in.
        s.tap(R.id.tv_forgot_password)
        s.waitFor(R.id.forgotPasswordFragment)
        s.type(R.id.input_username, "flo@example.com")
        s.tap(R.id.btn_reset_password)
        // The confirmation text is formatted with the typed e-mail, and the standIn records a code
        // for the account.
        s.waitForText(app.getString(R.string.if_account_exists_password_reset_email_sent, "flo@example.com"))
        assertNotNull(account.lastCodeSent)
    }

    @Test
    fun migrationScreenRefusesAWrongPasswordThenSignsInWithTheTypedAccount() {
        standIn.accounts.add("mia@example.com", "Secret123", "Mia", "Lee")
        val s = openMigration()
        s.type(R.id.input_email, "mia@example.com")
        s.type(R.id.input_password, "Wrong1234")
        s.tap(R.id.terms_checkbox)
        s.tap(R.id.btn_create_account)
        // A wrong password shows invalid_credentials and leaves the form in place for a retry.
        s.waitForText(app.getString(R.string.invalid_credentials))
        s.type(R.id.input_password, "Secret123")
        s.tap(R.id.btn_create_account)
        s.waitForMain()
    }

    @Test
    fun learnMoreOpensTheGlobalWebView() {
        val s = openMigration()
        s.tap(R.id.iv_learn_more)
        s.waitFor(R.id.webViewFragment)
        // The web view loads the address held in the migration_faq_url string.
        assertEquals(app.getString(R.string.migration_faq_url), shadowOf(s.webView()).lastLoadedUrl)
    }
}
