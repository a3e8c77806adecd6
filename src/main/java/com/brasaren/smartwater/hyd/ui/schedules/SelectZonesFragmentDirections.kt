/*
 * Builds the navigation action from the zone-selection screen to the schedule details screen. The
 * companion factory wraps its five values in a private NavDirections implementation. Its actionId
 * names the navigation action, and its arguments getter packs the values into a Bundle. Callers
 * only receive the NavDirections interface, so they cannot read the values back from the returned
 * object.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

class SelectZonesFragmentDirections private constructor() {
    /**
     * Unlike SelectZonesFragmentArgs, zones here is non-null and hasLinkedSensors is an extra
     * Boolean.
     */
    private data class ActionSelectZonesFragmentToScheduleDetailsFragment(
        val duid: String,
        val zones: Array<Zone>,
        val irrigationSchedule: IrrigationSchedule?,
        val currentScheduleNames: Array<String>,
        val hasLinkedSensors: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_selectZonesFragment_to_scheduleDetailsFragment

        /**
         * The getter builds a new Bundle on each access, so changes to one returned Bundle do not
         * reach later ones.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("duid", this.duid)
                result.putParcelableArray("zones", this.zones as Array<Parcelable>)
                // Parcelable is checked before Serializable, and neither throws, matching the
                // rules SelectZonesFragmentArgs uses.
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
                    result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
                    result.putSerializable("irrigationSchedule", this.irrigationSchedule
                            as Serializable?)
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putStringArray("currentScheduleNames", this.currentScheduleNames)
                // Stored as a primitive boolean, so the receiving side can read it without a null
                // check.
                result.putBoolean("hasLinkedSensors", this.hasLinkedSensors)
                return result
            }
    }

    companion object {
        fun actionSelectZonesFragmentToScheduleDetailsFragment(
            duid: String,
            zones: Array<Zone>,
            irrigationSchedule: IrrigationSchedule?,
            currentScheduleNames: Array<String>,
            hasLinkedSensors: Boolean
        ): NavDirections = ActionSelectZonesFragmentToScheduleDetailsFragment(duid, zones,
                irrigationSchedule, currentScheduleNames, hasLinkedSensors)
    }
}
