/*
 * Builds the navigation action from the zone setup screen to zone configuration, carrying a device
 * id, a destination string, an optional zone array and a setup flag. Callers get it only through
 * the companion factory, which hides the private data class; the navigation controller then reads
 * actionId and arguments from the returned NavDirections.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.R

class ZoneSetupFragmentDirections private constructor() {
  private data class ActionZoneSetupFragmentToZoneConfigurationFragment(
    val duid: String,
    val destination: String,
    val zones: Array<Zone>?,
    val isSetup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneSetupFragment_to_zoneConfigurationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("duid", this.duid)
        result.putBoolean("isSetup", this.isSetup)
        result.putString("destination", this.destination)
        // A null zones array is still written under "zones", so the key is present in every
        // Bundle, and the receiver must handle a null array.
        result.putParcelableArray("zones", this.zones)
        return result
      }
  }

  companion object {
    fun actionZoneSetupFragmentToZoneConfigurationFragment(
      duid: String,
      destination: String,
      zones: Array<Zone>?,
      isSetup: Boolean = false
    ): NavDirections = ActionZoneSetupFragmentToZoneConfigurationFragment(duid, destination, zones,
        isSetup)
  }
}
