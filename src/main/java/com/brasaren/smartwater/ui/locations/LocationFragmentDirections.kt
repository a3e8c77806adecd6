/*
 * Builds navigation actions leaving the locations screen. A private NavDirections data class
 * carries a location id and device count to the remove-location bottom sheet, and the companion's
 * factories return that class or delegate to the shared global web view action.
 */
package com.brasaren.smartwater.ui.locations

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class LocationFragmentDirections private constructor() {
  private data class ActionLocationFragmentToRemoveLocationBottomSheet(
    val moenLocationId: String,
    val deviceCount: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_location_fragment_to_removeLocationBottomSheet

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and both keys are filled from the constructor
        // values.
        val result = Bundle()
        result.putString("moenLocationId", this.moenLocationId)
        result.putInt("deviceCount", this.deviceCount)
        return result
      }
  }

  companion object {
    public fun actionLocationFragmentToRemoveLocationBottomSheet(moenLocationId: String,
        deviceCount: Int): NavDirections =
        ActionLocationFragmentToRemoveLocationBottomSheet(moenLocationId, deviceCount)

    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
