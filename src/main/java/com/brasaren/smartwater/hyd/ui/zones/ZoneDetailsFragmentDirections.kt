/*
 * Builds the navigation action from the zone details screen to the zone sub-details screen. The
 * private constructor leaves the companion factory as the only entry point. The factory wraps its
 * values in a private NavDirections whose actionId names the action resource and whose arguments
 * getter packs title, zone and both flags into a new Bundle on every read. No deviceId is passed
 * to the next screen.
 */
package com.brasaren.smartwater.hyd.ui.zones

import com.brasaren.smartwater.hyd.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.Zone
import java.io.Serializable

class ZoneDetailsFragmentDirections private constructor() {
    /**
     * Being a data class, it compares by its four values, so two directions built from equal
     * arguments are equal.
     */
    private data class ActionZoneDetailsFragmentToZoneSubDetailsFragment(val title: String, val zone: Zone, val isRainSensorEnabled: Boolean = false, val isFlowMeterEnabled: Boolean = false) : NavDirections {
        override val actionId: Int
            get() = R.id.action_zone_details_fragment_to_zone_sub_details_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // Zone is written as Parcelable first, then Serializable, and the getter throws if
                // Zone is neither. The receiving screen must read it under the same "zone" key.
                if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putParcelable("zone", this.zone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putSerializable("zone", this.zone as Serializable)
                } else {
                    throw UnsupportedOperationException(Zone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
                result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
                return result
            }
    }

    companion object {
        /**
         * Both flags default to false, so a caller may pass only a title and a zone.
         */
        fun actionZoneDetailsFragmentToZoneSubDetailsFragment(title: String, zone: Zone, isRainSensorEnabled: Boolean = false, isFlowMeterEnabled: Boolean = false): NavDirections {
            return ActionZoneDetailsFragmentToZoneSubDetailsFragment(title, zone, isRainSensorEnabled, isFlowMeterEnabled)
        }
    }

}
