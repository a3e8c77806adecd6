/*
 * Carries the four navigation arguments of the zone details screen (a zone, a device id and two
 * feature flags) and converts them to and from the two containers Android navigation uses: a
 * Bundle and a SavedStateHandle. The writers put each field under a fixed string key, and the
 * readers look up the same keys. The readers require zone and deviceId and fall back to false for
 * each flag. Writer and reader must agree on every key string, so renaming a key means changing
 * both sides together.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone
import java.io.Serializable

/**
 * The flags default to false, so callers and readers that omit them agree on the same value. zone
 * and deviceId have no default, which is why both readers throw when either is absent.
 */
data class ZoneDetailsFragmentArgs(
    val zone: Zone,
    val deviceId: String,
    val isRainSensorEnabled: Boolean = false,
    val isFlowMeterEnabled: Boolean = false
) : NavArgs {
    /**
     * Zone is stored by whichever serialization it supports, checked at run time with Parcelable
     * first, so a Zone that implements both is parcelled. If it supports neither, the call throws
     * before any other key is written.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
            result.putParcelable("zone", this.zone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
            result.putSerializable("zone", this.zone as Serializable)
        } else {
            throw UnsupportedOperationException(Zone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceId", this.deviceId)
        result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
        result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
        return result
    }

    /**
     * Mirrors toBundle key for key, with the same Parcelable-then-Serializable choice, so values
     * written here can be read back by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
            result.set("zone", this.zone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
            result.set("zone", this.zone as Serializable)
        } else {
            throw UnsupportedOperationException(Zone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("deviceId", this.deviceId)
        result.set("isRainSensorEnabled", this.isRainSensorEnabled)
        result.set("isFlowMeterEnabled", this.isFlowMeterEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZoneDetailsFragmentArgs {
            val __zone: Zone?
            val __deviceId: String
            // The class loader is set before any read so that unparcelling the stored Zone can
            // find this app's class for it.
            bundle.classLoader = ZoneDetailsFragmentArgs::class.java.classLoader
            var __isRainSensorEnabled = false
            // The checks run in a fixed order and the first failure throws: missing zone,
            // unsupported Zone type, null zone, missing deviceId, then null deviceId. The optional
            // flags are read only after all of these pass.
            if (bundle.containsKey("zone")) {
                if (Parcelable::class.java.isAssignableFrom(Zone::class.java)
                    || Serializable::class.java.isAssignableFrom(Zone::class.java)
                ) {
                    __zone = bundle.get("zone") as Zone?
                    if (__zone == null) {
                        throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value.")
                    } else if (bundle.containsKey("deviceId")) {
                        val __deviceId2 = bundle.getString("deviceId")
                        if (__deviceId2 != null) {
                            __deviceId = __deviceId2
                            if (bundle.containsKey("isRainSensorEnabled")) {
                                // Bundle.getBoolean returns false when the stored value is not a
                                // Boolean, so a mistyped flag reads as false here rather than
                                // failing.
                                __isRainSensorEnabled = bundle.getBoolean("isRainSensorEnabled")
                            }
                            // Example: a bundle holding only a zone and deviceId "pump-1" gives
                            // ZoneDetailsFragmentArgs(zone, "pump-1", false, false).
                            return ZoneDetailsFragmentArgs(
                                __zone!!,
                                __deviceId,
                                __isRainSensorEnabled,
                                if (bundle.containsKey("isFlowMeterEnabled")) bundle.getBoolean("isFlowMeterEnabled") else false
                            )
                        } else {
                            throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
                    }
                }
                // Reached only when the "zone" key exists but Zone implements neither interface. A
                // missing key falls through to the throw below instead.
                throw UnsupportedOperationException(Zone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZoneDetailsFragmentArgs {
            val __zone: Zone?
            val __deviceId: String
            var __isRainSensorEnabled = false
            // Uses the same order of checks as fromBundle, reading through the handle's keys
            // instead of a Bundle.
            if (savedStateHandle.contains("zone")) {
                if (Parcelable::class.java.isAssignableFrom(Zone::class.java)
                    || Serializable::class.java.isAssignableFrom(Zone::class.java)
                ) {
                    __zone = savedStateHandle.get<Zone?>("zone")
                    if (__zone == null) {
                        throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value")
                    } else if (savedStateHandle.contains("deviceId")) {
                        val __deviceId2 = savedStateHandle.get<String?>("deviceId")
                        if (__deviceId2 != null) {
                            __deviceId = __deviceId2
                            if (savedStateHandle.contains("isRainSensorEnabled")) {
                                // Unlike the Bundle path, a key that is present but mapped to null
                                // is rejected here instead of read as false. A key that is absent
                                // still leaves the flag false.
                                __isRainSensorEnabled = savedStateHandle.get<Boolean?>("isRainSensorEnabled")
                                    ?: throw IllegalArgumentException("Argument \"isRainSensorEnabled\" of type boolean does not support null values")
                            }
                            return ZoneDetailsFragmentArgs(
                                __zone!!,
                                __deviceId,
                                __isRainSensorEnabled,
                                if (savedStateHandle.contains("isFlowMeterEnabled")) (savedStateHandle.get<Boolean?>("isFlowMeterEnabled")
                                    ?: throw IllegalArgumentException("Argument \"isFlowMeterEnabled\" of type boolean does not support null values")) else false
                            )
                        } else {
                            throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
                    }
                }
                throw UnsupportedOperationException(Zone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
        }
    }
}
