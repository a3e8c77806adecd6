/*
 * Builds the navigation requests that leave the migration login screen, one per outgoing action.
 * Callers use only the companion functions, which wrap the arguments in a private data class and
 * return it as a plain NavDirections. The navigation controller then reads actionId to pick the
 * action and reads arguments to fill the target screen's Bundle. Because the classes are data
 * classes, two requests with equal arguments compare equal.
 */
package com.brasaren.smartwater.ui.migration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.AuthNavigationDirections
import com.brasaren.smartwater.R

/**
 * The private constructor means no instance is ever made; the class exists only as a namespace for
 * its companion functions.
 */
class FloMigrationLoginFragmentDirections private constructor() {
    private data class ActionFloMigrationLoginFragmentToLoginFragment(
        val isSocialLogin: Boolean = false,
        val isSocialAgreementPending: Boolean = false,
        val isSocialAgreementCancel: Boolean = false,
        val isSocialLoginError: String? = null
    ) : NavDirections {
        /**
         * This ID must name an action declared on the migration login destination in the
         * navigation graph, or navigating with it fails at runtime.
         */
        override val actionId: Int = R.id.action_floMigrationLoginFragment_to_loginFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            // A fresh Bundle is built each time the property is read, so changes to one returned
            // Bundle never reach later reads.
            val result = Bundle()
            result.putBoolean("isSocialLogin", this.isSocialLogin)
            result.putBoolean("isSocialAgreementPending", this.isSocialAgreementPending)
            result.putBoolean("isSocialAgreementCancel", this.isSocialAgreementCancel)
            // putString stores the key even when the value is null, so the destination sees the
            // key as present with a null value rather than missing.
            result.putString("isSocialLoginError", this.isSocialLoginError)
            return result
        }
    }

    /**
     * Unlike the other fields, username has no default, so every caller must pass it explicitly,
     * even if only as null.
     */
    private data class ActionFloMigrationLoginFragmentToForgotPasswordFragment(
        val username: String?,
        val isFromSettings: Boolean = false,
        val loggedIn: Boolean = false,
        val isFloAccount: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_floMigrationLoginFragment_to_forgotPasswordFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromSettings", this.isFromSettings)
            // The key strings must exactly match the argument names the destination declares. A
            // renamed key would silently fall back to the destination's default.
            result.putString("username", this.username)
            result.putBoolean("loggedIn", this.loggedIn)
            result.putBoolean("isFloAccount", this.isFloAccount)
            return result
        }
    }

    /**
     * Title is the only non-nullable String in this request. The four personal fields are required
     * but may be null.
     */
    private data class ActionFloMigrationLoginFragmentToRegisterCodeFragment(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val password: String?,
        val title: String,
        val reset: Boolean = false,
        val resend: Boolean = false,
        val loggedIn: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_floMigrationLoginFragment_to_registerCodeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("firstName", this.firstName)
            result.putString("lastName", this.lastName)
            result.putString("email", this.email)
            result.putString("password", this.password)
            result.putBoolean("reset", this.reset)
            result.putBoolean("resend", this.resend)
            result.putString("title", this.title)
            result.putBoolean("loggedIn", this.loggedIn)
            return result
        }
    }

    /**
     * The url default is a fixed placeholder. It is used whenever a caller omits the argument here
     * or in the matching companion function.
     */
    private data class ActionFloMigrationLoginFragmentToWebViewFragmentLogin(
        val url: String = "www.vendor.example",
        val isMigrationFlow: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_floMigrationLoginFragment_to_webViewFragmentLogin

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putBoolean("isMigrationFlow", this.isMigrationFlow)
            return result
        }
    }

    companion object {
        /**
         * This action carries no arguments, so ActionOnlyNavDirections supplies just the ID and an
         * empty Bundle.
         */
        fun actionFloMigrationLoginFragmentToTermsAndConditions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_floMigrationLoginFragment_to_terms_and_conditions)

        /**
         * Each default here repeats the data class default. Changing one without the other makes
         * direct construction and this function disagree.
         */
        fun actionFloMigrationLoginFragmentToLoginFragment(
            isSocialLogin: Boolean = false,
            isSocialAgreementPending: Boolean = false,
            isSocialAgreementCancel: Boolean = false,
            isSocialLoginError: String? = null
        ): NavDirections = ActionFloMigrationLoginFragmentToLoginFragment(isSocialLogin,
                isSocialAgreementPending, isSocialAgreementCancel, isSocialLoginError)

        fun actionFloMigrationLoginFragmentToForgotPasswordFragment(
            username: String?,
            isFromSettings: Boolean = false,
            loggedIn: Boolean = false,
            isFloAccount: Boolean = false
        ): NavDirections = ActionFloMigrationLoginFragmentToForgotPasswordFragment(username,
                isFromSettings, loggedIn, isFloAccount)

        fun actionFloMigrationLoginFragmentToRegisterCodeFragment(
            firstName: String?,
            lastName: String?,
            email: String?,
            password: String?,
            title: String,
            reset: Boolean = false,
            resend: Boolean = false,
            loggedIn: Boolean = false
        ): NavDirections = ActionFloMigrationLoginFragmentToRegisterCodeFragment(firstName, lastName,
                email, password, title, reset, resend, loggedIn)

        fun actionFloMigrationLoginFragmentToWebViewFragmentLogin(url: String = "www.vendor.example",
                isMigrationFlow: Boolean = false): NavDirections =
                ActionFloMigrationLoginFragmentToWebViewFragmentLogin(url, isMigrationFlow)

        /**
         * This delegates to AuthNavigationDirections, so the action ID and the argument packing
         * for this global action are decided there rather than in this class.
         */
        fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
            AuthNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
