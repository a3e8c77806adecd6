/*
 * Builds the navigation actions that leave the splash screen, each pairing a destination action id
 * with a Bundle of arguments. The class constructor and every action class are private, so callers
 * reach them only through the companion factories, which return the NavDirections interface. Each
 * read of arguments builds a new Bundle from the data class fields. The web view action is
 * delegated to AuthNavigationDirections.
 */
package com.brasaren.smartwater.ui.splashscreen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.AuthNavigationDirections
import com.brasaren.smartwater.R

/**
 * The private constructor means this class is never instantiated and serves only as a holder for
 * its companion object.
 */
class SplashScreenFragmentDirections private constructor() {
  private data class ActionSplashScreenFragmentToLoginFragment(
    public val isSocialLogin: Boolean = false,
    public val isSocialAgreementPending: Boolean = false,
    public val isSocialAgreementCancel: Boolean = false,
    public val isSocialLoginError: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashScreenFragment_to_loginFragment

    /**
     * The Bundle keys must match the argument names the destination reads. putString keeps a null
     * isSocialLoginError as a key with a null value rather than leaving the key out.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isSocialLogin", this.isSocialLogin)
      result.putBoolean("isSocialAgreementPending", this.isSocialAgreementPending)
      result.putBoolean("isSocialAgreementCancel", this.isSocialAgreementCancel)
      result.putString("isSocialLoginError", this.isSocialLoginError)
      return result
    }
  }

  /**
   * With the default, the Bundle holds deepLinkUri mapped to null.
   */
  private data class ActionSplashScreenFragmentToMainActivity(
    public val deepLinkUri: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashScreenFragment_to_mainActivity

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("deepLinkUri", this.deepLinkUri)
      return result
    }
  }

  private data class ActionSplashScreenFragmentToFloMigrationLoginFragment(
    public val fromSplash: Boolean = false,
    public val userEmail: String = "",
    public val loginType: String = "flo",
    public val isSocialLogin: Boolean = false,
    public val isSocialAgreementPending: Boolean = false,
    public val isSocialAgreementCancel: Boolean = false,
    public val isSocialLoginError: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashScreenFragment_to_floMigrationLoginFragment

    /**
     * For example, passing only fromSplash = true yields fromSplash true, userEmail "", loginType
     * "flo", three false social flags and a null isSocialLoginError.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromSplash", this.fromSplash)
      result.putString("userEmail", this.userEmail)
      result.putString("loginType", this.loginType)
      result.putBoolean("isSocialLogin", this.isSocialLogin)
      result.putBoolean("isSocialAgreementPending", this.isSocialAgreementPending)
      result.putBoolean("isSocialAgreementCancel", this.isSocialAgreementCancel)
      result.putString("isSocialLoginError", this.isSocialLoginError)
      return result
    }
  }

  /**
   * Each factory repeats its data class's defaults, so any argument left out reaches the Bundle
   * with the same value.
   */
  public companion object {
    public fun actionSplashScreenFragmentToLoginFragment(
      isSocialLogin: Boolean = false,
      isSocialAgreementPending: Boolean = false,
      isSocialAgreementCancel: Boolean = false,
      isSocialLoginError: String? = null
    ): NavDirections = ActionSplashScreenFragmentToLoginFragment(isSocialLogin,
        isSocialAgreementPending, isSocialAgreementCancel, isSocialLoginError)

    public fun actionSplashScreenFragmentToMainActivity(deepLinkUri: String? = null): NavDirections
        = ActionSplashScreenFragmentToMainActivity(deepLinkUri)

    public fun actionSplashScreenFragmentToFloMigrationLoginFragment(
      fromSplash: Boolean = false,
      userEmail: String = "",
      loginType: String = "flo",
      isSocialLogin: Boolean = false,
      isSocialAgreementPending: Boolean = false,
      isSocialAgreementCancel: Boolean = false,
      isSocialLoginError: String? = null
    ): NavDirections = ActionSplashScreenFragmentToFloMigrationLoginFragment(fromSplash,
        userEmail, loginType, isSocialLogin, isSocialAgreementPending, isSocialAgreementCancel,
        isSocialLoginError)

    /**
     * No action class is defined here, so the returned actionId and Bundle come from
     * AuthNavigationDirections.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        AuthNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
