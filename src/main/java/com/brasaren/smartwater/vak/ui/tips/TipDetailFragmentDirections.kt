/*
 * Builds the navigation requests that leave the tip detail screen, one for the user settings
 * screen and one for the gesture mode screen, each carrying a single boolean argument. The action
 * classes and the outer constructor are private, so the companion factories are the only way to
 * obtain them.
 */
package com.brasaren.smartwater.vak.ui.tips

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.vak.R

class TipDetailFragmentDirections private constructor() {
  private data class ActionTipDetailFragmentToUserSettingsFragment(
    val hasAnyFaucet: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_tipDetailFragment_to_userSettingsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
      val result = Bundle()
        result.putBoolean("hasAnyFaucet", this.hasAnyFaucet)
      return result
      }
  }

  private data class ActionTipDetailFragmentToGestureModeViewFragment(
    val isHandlelessFaucet: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_tipDetailFragment_to_gestureModeViewFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
      val result = Bundle()
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
      return result
      }
  }

  companion object {
    fun actionTipDetailFragmentToUserSettingsFragment(hasAnyFaucet: Boolean = false): NavDirections
        = ActionTipDetailFragmentToUserSettingsFragment(hasAnyFaucet)

    fun actionTipDetailFragmentToGestureModeViewFragment(isHandlelessFaucet: Boolean = false):
        NavDirections = ActionTipDetailFragmentToGestureModeViewFragment(isHandlelessFaucet)
  }
}
