/*
 * Builds the navigation actions that leave the agree-to-terms bottom modal. One opens the terms
 * screen with no arguments, one returns to login carrying three social-login flags and an optional
 * error message, and one forwards a url to the web view action from AuthNavigationDirections.
 * Callers reach these only through the companion factories, because the constructor and the data
 * class are private.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.AuthNavigationDirections
import com.brasaren.smartwater.R

class SocialLoginCompleteRegistrationBottomModalDirections private constructor() {
    /**
     * Holds the login action's arguments, and as a data class two instances with equal values
     * compare equal.
     */
    private data class ActionAgreeToTermsBottomModalToLoginFragment(
        val isSocialLogin: Boolean = false,
        val isSocialAgreementPending: Boolean = false,
        val isSocialAgreementCancel: Boolean = false,
        val isSocialLoginError: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_agreeToTermsBottomModal_to_login_fragment

        /**
         * Builds a new Bundle on each read, with keys matching the property names; a null error is
         * stored under its key as a null string rather than left out.
         */
        override val arguments: Bundle 
            get() {
                val result = Bundle()
                result.putBoolean("isSocialLogin", this.isSocialLogin)
                result.putBoolean("isSocialAgreementPending", this.isSocialAgreementPending)
                result.putBoolean("isSocialAgreementCancel", this.isSocialAgreementCancel)
                result.putString("isSocialLoginError", this.isSocialLoginError)
                return result
            }
    }

    companion object {
        fun actionAgreeToTermsBottomModalToTermsAndConditions(): NavDirections =
                ActionOnlyNavDirections(R.id.action_agreeToTermsBottomModal_to_terms_and_conditions)

        /**
         * Every parameter has a default, so a call with no arguments gives three false flags and
         * no error message.
         */
        fun actionAgreeToTermsBottomModalToLoginFragment(
            isSocialLogin: Boolean = false,
            isSocialAgreementPending: Boolean = false,
            isSocialAgreementCancel: Boolean = false,
            isSocialLoginError: String? = null
        ): NavDirections = ActionAgreeToTermsBottomModalToLoginFragment(
                isSocialLogin,
                isSocialAgreementPending,
                isSocialAgreementCancel,
                isSocialLoginError
                )

        /**
         * Passes the url unchanged to AuthNavigationDirections, so this modal and the shared graph
         * produce the same action.
         */
        fun actionGlobalWebViewFragment(url: String = "www.vendor.example"):
                NavDirections = AuthNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
