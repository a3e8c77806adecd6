/*
 * Supplies the navigation actions out of the verification-code screen. They lead to a bottom modal
 * that receives the email, to the user-update screen with no arguments, and to the main graph's
 * shared web-view action with a URL.
 */
package com.brasaren.smartwater.ui.register

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class RegisterVerificationCodeFragmentDirections private constructor() {
  /**
   * Pairs the modal's action id with an arguments Bundle that is rebuilt on each access and holds
   * the email under the key "email".
   */
  private data class ActionRegisterVerificationCodeFragmentVerificationSuccessBottomModal(
    public val email: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_registerVerificationCodeFragment_verificationSuccessBottomModal

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  /**
   * Each function returns a NavDirections for a NavController to navigate with, and only the modal
   * and web-view actions carry arguments.
   */
  public companion object {
    public fun actionRegisterVerificationCodeFragmentVerificationSuccessBottomModal(email: String):
        NavDirections =
        ActionRegisterVerificationCodeFragmentVerificationSuccessBottomModal(email)

    public fun actionRegisterVerificationCodeFragmentToUpdateUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerVerificationCodeFragment_to_updateUserFragment)

    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
