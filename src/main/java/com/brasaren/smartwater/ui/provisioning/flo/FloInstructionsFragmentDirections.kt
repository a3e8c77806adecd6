/*
 * Provides the navigation step from the instructions screen to the access-point connection screen.
 * Its argument Bundle carries only the firmware update flag. Callers obtain it through the
 * companion factory, where the flag defaults to false.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class FloInstructionsFragmentDirections private constructor() {
  private data class ActionFloInstructionsToFloApConnectionFragment(
    val isFirmwareUpdate: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_floInstructions_to_floApConnectionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFirmwareUpdate", this.isFirmwareUpdate)
        return result
      }
  }

  companion object {
    fun actionFloInstructionsToFloApConnectionFragment(isFirmwareUpdate: Boolean = false):
        NavDirections = ActionFloInstructionsToFloApConnectionFragment(isFirmwareUpdate)
  }
}
