/*
 * Builds the NavDirections objects the web-view screen uses to navigate away: back to the login
 * screen, back to the migration login screen, or to the global web-view destination. Each back
 * action pairs a fixed action id from R with a bundle of the same four keys, so both destinations
 * receive the same social-login results. The outer constructor and the action classes are private,
 * so the companion functions are the only way to create these objects, and callers see them only
 * as NavDirections.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.AuthNavigationDirections
import com.brasaren.smartwater.R

class WebViewFragmentDirections private constructor() {
  private data class ActionBackToLoginFragment(
    val isSocialLogin: Boolean = false,
    val isSocialAgreementPending: Boolean = false,
    val isSocialAgreementCancel: Boolean = false,
    val isSocialLoginError: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_back_to_loginFragment

    /**
     * Because this is a getter, each read builds a new Bundle from the current field values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSocialLogin", this.isSocialLogin)
        result.putBoolean("isSocialAgreementPending", this.isSocialAgreementPending)
        result.putBoolean("isSocialAgreementCancel", this.isSocialAgreementCancel)
        // The three boolean keys are written even when false, and the error key is written with
        // null when no error is given.
        result.putString("isSocialLoginError", this.isSocialLoginError)
        return result
      }
  }

  private data class ActionBackToFloMigrationLoginFragment(
    val isSocialLogin: Boolean = false,
    val isSocialAgreementPending: Boolean = false,
    val isSocialAgreementCancel: Boolean = false,
    val isSocialLoginError: String? = null
  ) : NavDirections {
    /**
     * Differs from ActionBackToLoginFragment only in this action id; the fields and bundle keys
     * are the same.
     */
    override val actionId: Int = R.id.action_back_to_floMigrationLoginFragment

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
    fun actionBackToLoginFragment(
      isSocialLogin: Boolean = false,
      isSocialAgreementPending: Boolean = false,
      isSocialAgreementCancel: Boolean = false,
      isSocialLoginError: String? = null
    ): NavDirections =
        ActionBackToLoginFragment(isSocialLogin, isSocialAgreementPending,
        isSocialAgreementCancel, isSocialLoginError)

    fun actionBackToFloMigrationLoginFragment(
      isSocialLogin: Boolean = false,
      isSocialAgreementPending: Boolean = false,
      isSocialAgreementCancel: Boolean = false,
      isSocialLoginError: String? = null
    ): NavDirections =
        ActionBackToFloMigrationLoginFragment(isSocialLogin, isSocialAgreementPending,
        isSocialAgreementCancel, isSocialLoginError)

    /**
     * Delegates to AuthNavigationDirections, so the action id and bundle come from there; its
     * default url matches the default in WebViewFragmentArgs.
     */
    fun actionGlobalWebViewFragment(url: String = "www.company.example"): NavDirections =
        AuthNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
