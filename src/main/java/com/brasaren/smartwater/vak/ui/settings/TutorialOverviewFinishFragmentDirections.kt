/*
 * Builds the navigation directions that leave the tutorial overview finish screen, each pairing a
 * navigation action id with an argument Bundle. Callers use the companion factories, which return
 * private data classes typed only as NavDirections. The navigation controller reads actionId and
 * arguments when it navigates. One direction carries the page, wrapper, header and gesture-mode
 * arguments back to the overview screen, and the other carries one flag to the gesture mode view.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.vak.VakGestureModeWrapper
import com.brasaren.smartwater.R
import java.io.Serializable

class TutorialOverviewFinishFragmentDirections private constructor() {
  private data class ActionTutorialOverviewFinishFragmentToTutorialOverviewFragment(
    val pageNumber: Int,
    val information: VakGestureModeWrapper,
    val header: String,
    val isGestureMode: Boolean = true,
    val gestureMode: String = "simple"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_tutorialOverviewFinishFragment_to_tutorialOverviewFragment

    /**
     * The Bundle is built again on each read. Its keys match the ones TutorialOverviewFragment
     * reads ("pageNumber", "information", "gestureMode"), so renaming a key on one side breaks
     * argument passing.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("pageNumber", this.pageNumber)
      // The wrapper is stored as Parcelable if its class implements that interface, otherwise as
      // Serializable. If the class implements neither, reading arguments throws
      // UnsupportedOperationException when navigation happens.
      if (Parcelable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
        result.putParcelable("information", this.information as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
        result.putSerializable("information", this.information as Serializable)
      } else {
        throw UnsupportedOperationException(VakGestureModeWrapper::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("header", this.header)
      result.putBoolean("isGestureMode", this.isGestureMode)
      // The default "simple" is the same value TutorialOverviewFragment treats as its default
      // gesture mode.
      result.putString("gestureMode", this.gestureMode)
      return result
    }
  }

  private data class ActionTutorialOverviewFinishFragmentToGestureModeViewFragment(
    val isHandlelessFaucet: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_tutorialOverviewFinishFragment_to_gestureModeViewFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
      return result
    }
  }

  companion object {
    /**
     * These defaults repeat the data class defaults, so leaving out the trailing arguments gives
     * the same Bundle.
     */
    fun actionTutorialOverviewFinishFragmentToTutorialOverviewFragment(
      pageNumber: Int,
      information: VakGestureModeWrapper,
      header: String,
      isGestureMode: Boolean = true,
      gestureMode: String = "simple",
    ): NavDirections = ActionTutorialOverviewFinishFragmentToTutorialOverviewFragment(pageNumber,
        information, header, isGestureMode, gestureMode)

    fun actionTutorialOverviewFinishFragmentToGestureModeViewFragment(isHandlelessFaucet: Boolean =
        false): NavDirections = ActionTutorialOverviewFinishFragmentToGestureModeViewFragment(isHandlelessFaucet)
  }
}
