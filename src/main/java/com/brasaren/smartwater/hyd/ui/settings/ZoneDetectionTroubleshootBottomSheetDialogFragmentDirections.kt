/*
 * Builds the NavDirections for the two actions that leave the zone detection troubleshoot dialog,
 * one to the zone configuration screen and one to the manual zone add screen. Callers use the
 * companion factory methods, which return private action objects; a NavController reads actionId
 * and arguments from them. Each arguments getter packs duid, destination, isSetup and zones into a
 * fresh Bundle under fixed key strings that the receiving screens must read with the same names.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ZoneDetectionTroubleshootBottomSheetDialogFragmentDirections private constructor() {
    /**
     * zones is nullable for this action; when it is null, putParcelableArray still stores the key
     * with a null value, so the receiver sees the key as present.
     */
    private data class ActionZoneDetectionTroubleshootBottomSheetDialogFragmentToZoneConfigurationFragment(
        val duid: String,
        val destination: String,
        val zones: Array<Zone>?,
        val isSetup: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneDetectionTroubleshootBottomSheetDialogFragment_to_zoneConfigurationFragment

        /**
         * Builds a new Bundle on every access and always writes isSetup, even when it is false.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("duid", this.duid)
                result.putBoolean("isSetup", this.isSetup)
                result.putString("destination", this.destination)
                result.putParcelableArray("zones", this.zones)
                return result
            }
    }

    /**
     * Unlike the configuration action, this action requires a non-null zones array.
     */
    private data class ActionZoneDetectionTroubleshootBottomSheetDialogFragmentToZoneManuallyAddFragment(
        val zones: Array<Zone>,
        val duid: String,
        val destination: String,
        val isSetup: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneDetectionTroubleshootBottomSheetDialogFragment_to_zoneManuallyAddFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("zones", this.zones)
                result.putString("duid", this.duid)
                result.putBoolean("isSetup", this.isSetup)
                result.putString("destination", this.destination)
                return result
            }
    }

    companion object {
        fun actionZoneDetectionTroubleshootBottomSheetDialogFragmentToZoneConfigurationFragment(
            duid: String,
            destination: String,
            zones: Array<Zone>?,
            isSetup: Boolean = false
        ): NavDirections =
                ActionZoneDetectionTroubleshootBottomSheetDialogFragmentToZoneConfigurationFragment(duid,
                        destination, zones, isSetup)

        fun actionZoneDetectionTroubleshootBottomSheetDialogFragmentToZoneManuallyAddFragment(
            zones: Array<Zone>,
            duid: String,
            destination: String,
            isSetup: Boolean = false
        ): NavDirections =
                ActionZoneDetectionTroubleshootBottomSheetDialogFragmentToZoneManuallyAddFragment(zones,
                        duid, destination, isSetup)
    }
}
