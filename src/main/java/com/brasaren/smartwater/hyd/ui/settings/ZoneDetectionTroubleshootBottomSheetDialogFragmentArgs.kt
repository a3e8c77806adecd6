/*
 * Carries the four navigation arguments of the zone detection troubleshoot dialog and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "zones", "duid", "isSetup" and
 * "destination". The to-methods write every field. The from-methods read each key back and throw
 * IllegalArgumentException when zones, duid or destination is absent or holds null, while a
 * missing isSetup becomes false. Writer and reader must use identical key strings, or the
 * arguments are reported as missing.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone

data class ZoneDetectionTroubleshootBottomSheetDialogFragmentArgs(
    val zones: Array<Zone>,
    val duid: String,
    val destination: String,
    val isSetup: Boolean = false
) : NavArgs {
    /**
     * Writes isSetup even when it is still the default false, so a round trip through fromBundle
     * always finds the key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("zones", this.zones)
        result.putString("duid", this.duid)
        result.putBoolean("isSetup", this.isSetup)
        result.putString("destination", this.destination)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild the same object from the
     * handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("zones", this.zones)
        result.set("duid", this.duid)
        result.set("isSetup", this.isSetup)
        result.set("destination", this.destination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZoneDetectionTroubleshootBottomSheetDialogFragmentArgs {
            // Points the Bundle at the app's class loader so the Zone Parcelables can be
            // unmarshalled; with the framework default loader, reading custom Parcelable classes
            // can fail.
            bundle.classLoader = ZoneDetectionTroubleshootBottomSheetDialogFragmentArgs::class.java.classLoader
            val __zones: Array<Zone>?
            if (bundle.containsKey("zones")) {
                // getParcelableArray yields Array<Parcelable>, so each element is cast to Zone
                // below; any element of another type throws ClassCastException, while an empty
                // array becomes an empty Zone array and passes the null check.
                val __array = bundle.getParcelableArray("zones")
                if (__array != null) {
                    __zones = __array.map { it as Zone }.toTypedArray()
                } else {
                    __zones = null
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__zones == null) {
                    throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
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
            val __isSetup : Boolean
            // isSetup is optional; getBoolean on a present key returns the stored value, for
            // example true when toBundle wrote true.
            if (bundle.containsKey("isSetup")) {
                __isSetup = bundle.getBoolean("isSetup")
            } else {
                __isSetup = false
            }
            val __destination: String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes zones, duid, destination, isSetup, which differs from the
            // order the keys were read.
            return ZoneDetectionTroubleshootBottomSheetDialogFragmentArgs(__zones, __duid, __destination, __isSetup)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ZoneDetectionTroubleshootBottomSheetDialogFragmentArgs {
            val __zones: Array<Zone>?
            if (savedStateHandle.contains("zones")) {
                // The stored value is read as Array<Parcelable> and remapped element by element
                // into a new Array<Zone>, so a handle filled by toSavedStateHandle is accepted.
                val __array : Array<Parcelable>? = savedStateHandle["zones"]
                if (__array != null) {
                    __zones = __array.map { it as Zone }.toTypedArray()
                } else {
                    __zones = null
                }
                if (__zones == null) {
                    throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
            }
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, where getBoolean cannot return null, a present key holding null
            // is rejected here; only an absent key falls back to false.
            val __isSetup : Boolean?
            if (savedStateHandle.contains("isSetup")) {
                __isSetup = savedStateHandle["isSetup"]
                if (__isSetup == null) {
                    throw IllegalArgumentException("Argument \"isSetup\" of type boolean does not support null values")
                }
            } else {
                __isSetup = false
            }
            val __destination: String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle["destination"]
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return ZoneDetectionTroubleshootBottomSheetDialogFragmentArgs(__zones, __duid, __destination,
                    __isSetup)
        }
    }
}
