/*
 * Builds the two navigation actions that leave the manual override list. One opens the override
 * editor with a defaults object and optional schedules, and the other opens device reconnection
 * with a serial number and device type. Companion factories hide the private action types behind
 * NavDirections, and the navigation controller reads actionId and arguments from them. Bundle keys
 * repeat the parameter names, and every read of arguments builds a fresh Bundle.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.flo.R
import java.io.Serializable

class ManualOverrideListFragmentDirections private constructor() {
    /**
     * The trailing parameters have defaults. A call that passes only defaults and
     * selectedSchedules puts edit false, systemModes 0, a null nickname and singleDeviceFlow false
     * into the Bundle.
     */
    private data class ActionManualOverrideListFragmentToManualOverrideFragment(
        val defaults: PesDefaults,
        val selectedSchedules: Array<PesItem>?,
        val edit: Boolean = false,
        val systemModes: Int = 0,
        val nickname: String? = null,
        val singleDeviceFlow: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_manual_override_list_fragment_to_manual_override_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("edit", this.edit)
                // Picks how to store defaults by checking at run time which interface the
                // PesDefaults class implements, and prefers Parcelable when both apply. If it
                // implements neither, reading arguments throws instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
                    result.putParcelable("defaults", this.defaults as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
                    result.putSerializable("defaults", this.defaults as Serializable)
                } else {
                    throw UnsupportedOperationException("${PesDefaults::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null selectedSchedules is stored under its key as a null array, not left out.
                result.putParcelableArray("selectedSchedules", this.selectedSchedules)
                result.putInt("systemModes", this.systemModes)
                result.putString("nickname", this.nickname)
                result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
                return result
            }
    }

    private data class ActionManualOverrideListFragmentToReconnectDeviceFragment(
        val serialNumber: String,
        val deviceType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_manual_override_list_fragment_to_reconnect_device_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serialNumber", this.serialNumber)
                result.putString("deviceType", this.deviceType)
                return result
            }
    }

    companion object {
        /**
         * Repeats the action's default values, so callers may leave out the last four arguments.
         */
        fun actionManualOverrideListFragmentToManualOverrideFragment(
            defaults: PesDefaults,
            selectedSchedules: Array<PesItem>?,
            edit: Boolean = false,
            systemModes: Int = 0,
            nickname: String? = null,
            singleDeviceFlow: Boolean = false
        ): NavDirections =
                ActionManualOverrideListFragmentToManualOverrideFragment(
                        defaults, selectedSchedules, edit, systemModes, nickname,
                        singleDeviceFlow)

        fun actionManualOverrideListFragmentToReconnectDeviceFragment(
            serialNumber: String,
            deviceType: String
        ): NavDirections =
                ActionManualOverrideListFragmentToReconnectDeviceFragment(serialNumber,
                        deviceType)
    }
}
