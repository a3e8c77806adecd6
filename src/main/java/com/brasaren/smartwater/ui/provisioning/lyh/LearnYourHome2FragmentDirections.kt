/*
 * Builds the navigation directions that leave the learn-your-home fragment. One action goes to the
 * provisioning success screen and carries no arguments. The other goes to the tutorial overview
 * and packs its values into a Bundle. The outer class has a private constructor, so callers get
 * directions only from the companion factory functions.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.vak.VakGestureModeWrapper

import java.io.Serializable

class LearnYourHome2FragmentDirections private constructor() {
  /**
   * As a data class, two directions built with equal arguments compare equal.
   */
  private data class ActionLearnYourHome2FragmentToTutorialOverviewFragment(
    public val pageNumber: Int,
    public val information: VakGestureModeWrapper,
    public val header: String,
    public val isGestureMode: Boolean = true,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_learnYourHome2Fragment_to_tutorialOverviewFragment

    /**
     * A new Bundle is built on every read, keyed by the argument names.
     */
    override public val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("pageNumber", this.pageNumber)
      // The check uses the declared type, not the runtime object. A wrapper type that implements
      // neither interface makes every read of the arguments throw, rather than failing when the
      // directions are created.
      if (Parcelable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
        result.putParcelable("information", this.information as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
        result.putSerializable("information", this.information as Serializable)
      } else {
        throw UnsupportedOperationException(VakGestureModeWrapper::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("header", this.header)
      // The value defaults to true when the factory is called without it.
      result.putBoolean("isGestureMode", this.isGestureMode)
      return result
    }
  }

  public companion object {
    public fun actionLearnYourHome2FragmentToProvisioningSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_learnYourHome2Fragment_to_provisioningSuccessFragment)

    /**
     * Arguments are passed straight to the private data class, and pack into the Bundle only when
     * the navigation reads them.
     */
    public fun actionLearnYourHome2FragmentToTutorialOverviewFragment(
      pageNumber: Int,
      information: VakGestureModeWrapper,
      header: String,
      isGestureMode: Boolean = true,
    ): NavDirections = ActionLearnYourHome2FragmentToTutorialOverviewFragment(pageNumber, information,
        header, isGestureMode)
  }
}
