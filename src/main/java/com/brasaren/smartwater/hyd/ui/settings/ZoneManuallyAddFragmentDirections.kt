/*
 * Builds the navigation action from the manual zone-add screen to the zone configuration screen.
 * The companion factory wraps duid, destination, an optional zones array and isSetup in a private
 * NavDirections. Its actionId names the action resource, and its arguments Bundle stores the
 * values under the keys "duid", "isSetup", "destination" and "zones".
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.R

class ZoneManuallyAddFragmentDirections private constructor() {
    /**
     * This class is private, so callers only ever get the NavDirections interface from the
     * factory.
     */
    private data class ActionZoneManuallyAddFragmentToZoneConfigurationFragment(
            val duid: String,
            val destination: String,
            val zones: Array<Zone>?,
            val isSetup: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneManuallyAddFragment_to_zoneConfigurationFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("duid", this.duid)
                result.putBoolean("isSetup", this.isSetup)
                result.putString("destination", this.destination)
                // zones may be null; a null value is still written under the key, so the receiving
                // side sees the key as present.
                result.putParcelableArray("zones", this.zones as Array<out Parcelable>?)
                return result
            }
    }

    companion object {
        /**
         * isSetup defaults to false when it is omitted.
         */
        fun actionZoneManuallyAddFragmentToZoneConfigurationFragment(
            duid: String,
            destination: String,
            zones: Array<Zone>?,
            isSetup: Boolean = false
        ): NavDirections =
                ActionZoneManuallyAddFragmentToZoneConfigurationFragment(duid, destination, zones, isSetup)
    }
}
