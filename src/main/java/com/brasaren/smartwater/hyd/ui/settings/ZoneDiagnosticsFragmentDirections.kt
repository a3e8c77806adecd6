/*
 * Builds the navigation action from zone diagnostics to its results screen. The action carries the
 * zones under "zones" as a parcelable array and the device id under "duid". The constructors are
 * private, so callers get the action only through the companion factory, typed as NavDirections.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.R

class ZoneDiagnosticsFragmentDirections private constructor() {
    private data class ActionZoneDiagnosticsFragmentToZoneDiagnosticsResultFragment(
        val zones: Array<Zone>,
        val duid: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneDiagnosticsFragment_to_zoneDiagnosticsResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("zones", this.zones)
                result.putString("duid", this.duid)
                return result
            }

        /**
         * Written out by hand because data-class equality compares arrays by reference. With this
         * version, two actions holding equal Zone elements in the same order and the same duid are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionZoneDiagnosticsFragmentToZoneDiagnosticsResultFragment

            if (!zones.contentEquals(other.zones)) return false
            if (duid != other.duid) return false

            return true
        }

        override fun hashCode(): Int {
            var result = zones.contentHashCode()
            // Matches equals. For example, a zones hash h and a duid hash d give 31*h + d,
            // wrapping on Int overflow.
            result = 31 * result + duid.hashCode()
            return result
        }
    }

    companion object {
        fun actionZoneDiagnosticsFragmentToZoneDiagnosticsResultFragment(
            zones: Array<Zone>,
            duid: String
        ): NavDirections =
            ActionZoneDiagnosticsFragmentToZoneDiagnosticsResultFragment(
                zones,
                duid
            )
    }
}
