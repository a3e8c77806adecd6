/*
 * Builds the navigation action that leads from the zone status screen to the pause-manual-run
 * screen, passing duId as its only argument.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.hyd.R

/**
 * The private constructor keeps this class from being instantiated. Callers use only the companion
 * factory.
 */
class ManualRunZoneStatusFragmentDirections private constructor() {
  private data class ActionManualRunZoneStatusToPauseManualRun(
    val duId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_manualRunZoneStatus_to_pauseManualRun

    /**
     * Each read of arguments builds a new Bundle from duId.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("duId", this.duId)
      return result
    }
  }

  companion object {
    fun actionManualRunZoneStatusToPauseManualRun(duId: String): NavDirections =
        ActionManualRunZoneStatusToPauseManualRun(duId)
  }
}
