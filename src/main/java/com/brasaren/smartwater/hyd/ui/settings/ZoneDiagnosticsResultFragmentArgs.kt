/*
 * Carries the zone array and duid handed to the zone diagnostics result screen, and converts them
 * to and from a Bundle or SavedStateHandle under the keys "zones" and "duid". toBundle and
 * toSavedStateHandle write both values. fromBundle and fromSavedStateHandle read them back and
 * throw IllegalArgumentException when either key is absent or holds null. Equality, hashing and
 * the text form treat the zones array by its contents rather than its identity.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone

data class ZoneDiagnosticsResultFragmentArgs(
	public val zones: Array<Zone>,
	public val duid: String
) : NavArgs {
	public fun toBundle(): Bundle {
		val result = Bundle()
		result.putParcelableArray("zones", this.zones)
		result.putString("duid", this.duid)
		return result
	}

	public fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("zones", this.zones)
		result.set("duid", this.duid)
		return result
	}

	/**
	 * Comparing with contentEquals makes two instances whose zones hold equal elements in the same
	 * order compare equal, even when they are different array objects.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ZoneDiagnosticsResultFragmentArgs) return false
		if (!this.zones.contentEquals(other.zones)) return false
		if (this.duid != other.duid) return false
		return true
	}

	override fun hashCode(): Int {
		// Combines the two field hashes with the multiplier 31, so hashCode stays consistent with
		// the content-based equals.
		var result = this.zones.contentHashCode()
		result = 31 * result + this.duid.hashCode()
		return result
	}

	override fun toString(): String =
			"ZoneDiagnosticsResultFragmentArgs(zones=${this.zones.contentToString()}, duid=${this.duid})"

	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): ZoneDiagnosticsResultFragmentArgs {
			// The class loader is set before reading so that the Zone parcelables inside the array
			// can be unpacked.
			bundle.setClassLoader(ZoneDiagnosticsResultFragmentArgs::class.java.classLoader)
			val __zones : Array<Zone>?
			if (bundle.containsKey("zones")) {
				val __array = bundle.getParcelableArray("zones")
				__zones = if (__array != null) {
					// getParcelableArray returns an array typed as Parcelable, so each element is
					// cast to Zone. An element of another type throws ClassCastException.
					Array<Zone>(__array.size) {__array[it] as Zone}
				} else {
					null
				}
			} else {
				throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
			}
			// A key that is present but holds null is rejected the same way as a missing key, so
			// zones is never null in the result.
			if (__zones == null) {
				throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value.")
			}
			val __duid : String?
			if (bundle.containsKey("duid")) {
				__duid = bundle.getString("duid")
				if (__duid == null) {
					throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
			}
			return ZoneDiagnosticsResultFragmentArgs(__zones, __duid)
		}

		@JvmStatic
		public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				ZoneDiagnosticsResultFragmentArgs {
			val __zones : Array<Zone>?
			if (savedStateHandle.contains("zones")) {
				// The array is read with Parcelable elements and each one is cast to Zone, the
				// same as in fromBundle.
				val __array = savedStateHandle.get<Array<Parcelable?>>("zones")
				__zones = if (__array != null) {
					Array<Zone>(__array.size) {__array[it] as Zone}
				} else {
					null
				}
			} else {
				throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
			}
			if (__zones == null) {
				throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value")
			}
			val __duid : String?
			if (savedStateHandle.contains("duid")) {
				// The indexing operator reads duid without a type check. A stored null fails the
				// non-null check below.
				__duid = savedStateHandle["duid"]
				if (__duid == null) {
					throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
			}
			return ZoneDiagnosticsResultFragmentArgs(__zones, __duid)
		}
	}
}
