/*
 * Builds the navigation requests that the login screen issues, each as a NavDirections value
 * carrying an action id and an arguments Bundle. Each companion factory passes all of its
 * parameters into a private data class, or wraps just an action id in ActionOnlyNavDirections when
 * there are no arguments. The arguments getter turns the stored fields into a Bundle keyed by
 * argument name. Because the class has a private constructor and private nested types, callers
 * reach it only through the companion.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.AuthNavigationDirections
import com.brasaren.smartwater.R

class LoginFragmentDirections private constructor() {
  /**
   * The defaults here repeat those on the matching factory. The factory always passes every field,
   * so changing a default takes effect only if the factory's copy changes too.
   */
  private data class ActionLoginFragmentToFloMigrationLoginFragment(
    public val fromSplash: Boolean = false,
    public val userEmail: String = "",
    public val loginType: String = "flo",
    public val isSocialLogin: Boolean = false,
    public val isSocialAgreementPending: Boolean = false,
    public val isSocialAgreementCancel: Boolean = false,
    public val isSocialLoginError: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginFragment_to_floMigrationLoginFragment

    /**
     * A new Bundle is built on each read, so changes to a returned Bundle never reach the stored
     * fields. Each key string must match the argument name that the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromSplash", this.fromSplash)
        result.putString("userEmail", this.userEmail)
        result.putString("loginType", this.loginType)
        result.putBoolean("isSocialLogin", this.isSocialLogin)
        result.putBoolean("isSocialAgreementPending", this.isSocialAgreementPending)
        result.putBoolean("isSocialAgreementCancel", this.isSocialAgreementCancel)
        // A null error is still put under its key, so the Bundle always holds all seven keys.
        result.putString("isSocialLoginError", this.isSocialLoginError)
        return result
      }
  }

  /**
   * The username parameter has no default, so every caller must pass it, even if only as null.
   */
  private data class ActionLoginFragmentToForgotPasswordFragment(
    public val username: String?,
    public val isFromSettings: Boolean = false,
    public val loggedIn: Boolean = false,
    public val isFloAccount: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_forgotPasswordFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Put order does not matter because Bundle entries are looked up by key, so placing
        // isFromSettings before username changes nothing.
        result.putBoolean("isFromSettings", this.isFromSettings)
        result.putString("username", this.username)
        result.putBoolean("loggedIn", this.loggedIn)
        result.putBoolean("isFloAccount", this.isFloAccount)
        return result
      }
  }

  private data class ActionLoginFragmentToMainActivity(
    public val deepLinkUri: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_mainActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // With the default null, the Bundle still contains the deepLinkUri key, mapped to null.
        result.putString("deepLinkUri", this.deepLinkUri)
        return result
      }
  }

  /**
   * The title parameter is the only non-null String here without a default. It and the four
   * nullable strings must all be supplied by the caller.
   */
  private data class ActionLoginFragmentToRegisterVerificationCodeFragment(
    public val firstName: String?,
    public val lastName: String?,
    public val email: String?,
    public val password: String?,
    public val title: String,
    public val reset: Boolean = false,
    public val resend: Boolean = false,
    public val loggedIn: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginFragment_to_registerVerificationCodeFragment

    public override val arguments: Bundle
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

  /**
   * As a data class, two instances with the same url and flag compare equal and hash alike.
   */
  private data class ActionLoginFragmentToWebView(
    public val url: String = "www.vendor.example",
    public val isMigrationFlow: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_webView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("isMigrationFlow", this.isMigrationFlow)
        return result
      }
  }

  public companion object {
    /**
     * The NavDirections return type hides the private class. For example, passing fromSplash =
     * true yields a Bundle with fromSplash true while the other six fields keep their defaults.
     */
    @Suppress("FunctionName")
    public fun actionLoginFragmentToFloMigrationLoginFragment(
      fromSplash: Boolean = false,
      userEmail: String = "",
      loginType: String = "flo",
      isSocialLogin: Boolean = false,
      isSocialAgreementPending: Boolean = false,
      isSocialAgreementCancel: Boolean = false,
      isSocialLoginError: String? = null
    ): NavDirections =
        ActionLoginFragmentToFloMigrationLoginFragment(fromSplash, userEmail, loginType,
        isSocialLogin, isSocialAgreementPending, isSocialAgreementCancel, isSocialLoginError)

    @Suppress("FunctionName")
    public fun actionLoginFragmentToForgotPasswordFragment(
      username: String?,
      isFromSettings: Boolean = false,
      loggedIn: Boolean = false,
      isFloAccount: Boolean = false
    ): NavDirections =
        ActionLoginFragmentToForgotPasswordFragment(username, isFromSettings, loggedIn,
        isFloAccount)

    /**
     * ActionOnlyNavDirections carries only the action id, so navigation through it passes an empty
     * arguments Bundle.
     */
    @Suppress("FunctionName")
    public fun actionLoginFragmentToAgreeToTermsBottomModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_agreeToTermsBottomModal)

    /**
     * This works the same way as the factory above: it takes no arguments and uses a different
     * action id.
     */
    @Suppress("FunctionName")
    public fun actionLoginfragmentToRegisternamesfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginfragment_to_registernamesfragment)

    @Suppress("FunctionName")
    public fun actionLoginFragmentToRegisterVerificationCodeFragment(
      firstName: String?,
      lastName: String?,
      email: String?,
      password: String?,
      title: String,
      reset: Boolean = false,
      resend: Boolean = false,
      loggedIn: Boolean = false
    ): NavDirections =
        ActionLoginFragmentToRegisterVerificationCodeFragment(firstName, lastName, email,
        password, title, reset, resend, loggedIn)

    @Suppress("FunctionName")
    public fun actionLoginFragmentToWebView(url: String = "www.vendor.example", isMigrationFlow: Boolean =
        false): NavDirections = ActionLoginFragmentToWebView(url, isMigrationFlow)

    @Suppress("FunctionName")
    public fun actionLoginFragmentToMainActivity(deepLinkUri: String? = null): NavDirections =
        ActionLoginFragmentToMainActivity(deepLinkUri)

    /**
     * This delegates to AuthNavigationDirections, so the action id and argument key come from that
     * object, not from this class. The url is always passed explicitly, so only the default
     * declared here applies.
     */
    @Suppress("FunctionName")
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        AuthNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
