/*
 * Builds the navigation actions that leave the email-and-password registration screen. The web
 * view action delegates to AuthNavigationDirections. The terms action carries no arguments. The
 * enter-code action packs its fields into a Bundle whose keys must match the destination's
 * argument names. The class cannot be instantiated, so callers use only the companion factories.
 */
package com.brasaren.smartwater.ui.register

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.AuthNavigationDirections
import com.brasaren.smartwater.R

class RegisterEmailAndPasswordFragmentDirections private constructor() {
    /**
     * Private, so instances come only from the companion factory, which returns them as plain
     * NavDirections.
     */
    private data class ActionEmailAndPasswordFragmentToEnterCodeFragment(
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val password: String? = null,
        val title: String,
        val reset: Boolean = false,
        val resend: Boolean = false,
        val loggedIn: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_emailAndPasswordFragment_to_enterCodeFragment

        override val arguments: Bundle
            get() {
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

    companion object {
        fun actionGlobalWebViewFragment(
            url: String = "www.brasaren.com"
        ): NavDirections = AuthNavigationDirections.actionGlobalWebViewFragment(url)

        fun actionEmailAndPasswordToTerms(): NavDirections =
                ActionOnlyNavDirections(R.id.action_emailAndPassword_to_terms)

        /**
         * Title is the only parameter without a default, so every caller must supply it. The other
         * arguments fall back to null or false.
         */
        fun actionEmailAndPasswordFragmentToEnterCodeFragment(
            firstName: String? = null,
            lastName: String? = null,
            email: String? = null,
            password: String? = null,
            title: String,
            reset: Boolean = false,
            resend: Boolean = false,
            loggedIn: Boolean = false,
        ): NavDirections = ActionEmailAndPasswordFragmentToEnterCodeFragment(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password,
            title = title,
            reset = reset,
            resend = resend,
            loggedIn = loggedIn
        )
    }
}
