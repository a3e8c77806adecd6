/*
 * Builds the navigation directions used to leave the sensor pairing screen. One direction goes to
 * the success screen and carries the device id, the sensor name, the provision body and the
 * sensors-tab flag. The other opens the not-pairing sheet and carries no arguments. The private
 * constructor leaves the companion functions as the only way to obtain either direction.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.remote.hyd.SoilSensorProvisionBody
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

class SensorPairingFragmentDirections private constructor() {
    private data class ActionSensorPairingFragmentToSensorPairingSuccessFragment(
        val duid: String,
        val sensorName: String,
        val soilSensorProvisionBody: SoilSensorProvisionBody,
        val isFromSensorsTab: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_sensorPairingFragment_to_sensorPairingSuccessFragment

        /**
         * The Bundle is rebuilt on every read of arguments, so any failure below happens when
         * navigation reads it, not when the direction is constructed.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromSensorsTab", this.isFromSensorsTab)
                result.putString("duid", this.duid)
                result.putString("sensorName", this.sensorName)
                // Parcelable is checked first, so a body type that implements both interfaces is
                // stored as Parcelable. A type that implements neither interface throws.
                if (Parcelable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java)) {
                    result.putParcelable("soilSensorProvisionBody", this.soilSensorProvisionBody as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java)) {
                    result.putSerializable("soilSensorProvisionBody", this.soilSensorProvisionBody as Serializable)
                } else {
                    throw UnsupportedOperationException(SoilSensorProvisionBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionSensorPairingFragmentToSensorPairingSuccessFragment(
            duid: String,
            sensorName: String,
            soilSensorProvisionBody: SoilSensorProvisionBody,
            isFromSensorsTab: Boolean = false
        ): NavDirections =
            ActionSensorPairingFragmentToSensorPairingSuccessFragment(duid, sensorName,
                soilSensorProvisionBody, isFromSensorsTab)

        /**
         * ActionOnlyNavDirections supplies just the action id, with an empty arguments bundle.
         */
        fun actionSensorPairingFragmentToSensorNotPairingBottomSheetDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sensorPairingFragment_to_sensorNotPairingBottomSheetDialogFragment)
    }
}
