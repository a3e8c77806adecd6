/*
 * Builds the navigation actions that leave the new-password reset screen, each as a NavDirections
 * value handed to the navigation controller. The companion's factory wraps its arguments in a
 * private data class, which reports a fixed action id and packs the values into a Bundle under
 * fixed keys that the destination reads by name.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ForgotNewPasswordFragmentDirections private constructor() {
  private data class ActionResetNewPasswordFragmentToResetVerificationCodeFragment(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val password: String?,
    val title: String,
    val reset: Boolean = false,
    val resend: Boolean = false,
    val loggedIn: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_resetNewPasswordFragment_to_resetVerificationCodeFragment

    /**
     * Each read builds a fresh Bundle, and null strings are stored as null under their keys.
     */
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
    /**
     * A call naming only the five required values gets reset and resend false and loggedIn true.
     */
    fun actionResetNewPasswordFragmentToResetVerificationCodeFragment(
      firstName: String?,
      lastName: String?,
      email: String?,
      password: String?,
      title: String,
      reset: Boolean = false,
      resend: Boolean = false,
      loggedIn: Boolean = true
    ): NavDirections =
        ActionResetNewPasswordFragmentToResetVerificationCodeFragment(firstName, lastName, email,
            password, title, reset, resend, loggedIn)

    /**
     * Passes the URL through to the shared global action, using the default when the caller omits
     * it.
     */
    fun actionGlobalWebViewFragment(url: String = "www.homepage.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
