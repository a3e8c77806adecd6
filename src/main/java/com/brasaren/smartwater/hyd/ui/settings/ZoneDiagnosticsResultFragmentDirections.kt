/*
 * Builds the navigation actions that leave the zone diagnostics result screen. One action goes
 * back to the hyd screen with no arguments. The other goes to the zone screen and carries a title,
 * a zone, a device id, optional soil sensors and three flags. The companion functions are the
 * entry points, and the private class holds the zone-screen values. A Bundle is built from those
 * values only when arguments is read, and equality and hashing compare the soil sensor array by
 * content.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so it serves only as a holder
 * for its companion functions.
 */
class ZoneDiagnosticsResultFragmentDirections private constructor() {
	private data class ActionZoneDiagnosticsResultFragmentToZoneFragment(
		public val title: String,
		public val zone: Zone,
		public val deviceId: String,
		public val soilSensors: Array<SoilSensor>?,
		public val isConfiguring: Boolean = false,
		public val isRainSensorEnabled: Boolean = false,
		public val isFlowMeterEnabled: Boolean = false
	) : NavDirections {
		/**
		 * This is the resource id of the navigation action that the NavController follows for this
		 * direction.
		 */
		public override val actionId: Int =
				com.brasaren.smartwater.hyd.R.id.action_zoneDiagnosticsResultFragment_to_zoneFragment

		public override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("title", this.title)
				// The zone is stored as a Parcelable when Zone implements that interface,
				// otherwise as a Serializable. If Zone implements neither, reading arguments
				// throws UnsupportedOperationException.
				if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
					result.putParcelable("zone", this.zone as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
					result.putSerializable("zone", this.zone as Serializable)
				} else {
					throw UnsupportedOperationException(Zone::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				result.putString("deviceId", this.deviceId)
				result.putBoolean("isConfiguring", this.isConfiguring)
				// soilSensors may be null, and in that case the key is still written with a null
				// value.
				result.putParcelableArray("soilSensors", this.soilSensors)
				result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
				result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
				return result
			}

		public override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionZoneDiagnosticsResultFragmentToZoneFragment) return false
			if (this.title != other.title) return false
			if (this.zone != other.zone) return false
			if (this.deviceId != other.deviceId) return false
			// The nullable contentEquals treats two null arrays as equal, and a null array and a
			// non-null array as unequal.
			if (!this.soilSensors.contentEquals(other.soilSensors)) return false
			if (this.isConfiguring != other.isConfiguring) return false
			if (this.isRainSensorEnabled != other.isRainSensorEnabled) return false
			if (this.isFlowMeterEnabled != other.isFlowMeterEnabled) return false
			return true
		}

		public override fun hashCode(): Int {
			var result = this.title.hashCode()
			result = 31 * result + this.zone.hashCode()
			result = 31 * result + this.deviceId.hashCode()
			// A null sensor array hashes as 0, which matches the null-tolerant equals above.
			result = 31 * result + (this.soilSensors?.contentHashCode() ?: 0)
			result = 31 * result + (this.isConfiguring.hashCode())
			result = 31 * result + (this.isRainSensorEnabled.hashCode())
			result = 31 * result + (this.isFlowMeterEnabled.hashCode())
			return result
		}

		public override fun toString(): String =
				"ActionZoneDiagnosticsResultFragmentToZoneFragment(title=${this.title}, zone=${this.zone}, deviceId=${this.deviceId}, soilSensors=${this.soilSensors?.contentToString()}, isConfiguring=${this.isConfiguring}, isRainSensorEnabled=${this.isRainSensorEnabled}, isFlowMeterEnabled=${this.isFlowMeterEnabled})"
	}

	public companion object {
		/**
		 * ActionOnlyNavDirections supplies only the action id, with an empty argument bundle.
		 */
		public fun actionZoneDiagnosticsResultFragmentToHydFragment(): NavDirections =
				ActionOnlyNavDirections(com.brasaren.smartwater.hyd.R.id.action_zoneDiagnosticsResultFragment_to_hydFragment)

		/**
		 * The three flags default to false, the same as on the class, so callers can pass only the
		 * first four values.
		 */
		public fun actionZoneDiagnosticsResultFragmentToZoneFragment(
			title: String,
			zone: Zone,
			deviceId: String,
			soilSensors: Array<SoilSensor>?,
			isConfiguring: Boolean = false,
			isRainSensorEnabled: Boolean = false,
			isFlowMeterEnabled: Boolean = false
		): NavDirections = ActionZoneDiagnosticsResultFragmentToZoneFragment(
			title,
			zone,
			deviceId,
			soilSensors,
			isConfiguring,
			isRainSensorEnabled,
			isFlowMeterEnabled)
	}
}
