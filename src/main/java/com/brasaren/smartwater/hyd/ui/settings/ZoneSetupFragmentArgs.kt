/*
 * Carries three arguments, duid, destination and an optional zones array, between a typed object
 * and Bundle or SavedStateHandle under the keys "duid", "destination" and "zones". The to-methods
 * write every key, and the companion's from-methods read the keys back in that order, throwing
 * IllegalArgumentException when duid or destination is absent or null. For zones, the code treats
 * a missing key and a null value differently: a missing key throws, while a present key holding
 * null reads back as a null array.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone

/**
 * No parameter has a default, so all three must be given; zones alone may be null.
 */
data class ZoneSetupFragmentArgs(
        val duid: String,
        val destination: String,
        val zones: Array<Zone>?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("duid", this.duid)
        result.putString("destination", this.destination)
        // The key is written even when zones is null, which fromBundle relies on, since it throws
        // on an absent "zones" key but accepts a null value.
        result.putParcelableArray("zones", this.zones as Array<out Parcelable>?)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("duid", this.duid)
        result.set("destination", this.destination)
        // As with the Bundle, a null zones value is still set under its key, so
        // fromSavedStateHandle finds the key present.
        result.set("zones", this.zones)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZoneSetupFragmentArgs {
            // The class loader is set first so the Zone elements can be rebuilt when the array is
            // unparcelled.
            bundle.classLoader = ZoneSetupFragmentArgs::class.java.classLoader
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            val __zones : Array<Zone>?
            if (bundle.containsKey("zones")) {
                val __array = bundle.getParcelableArray("zones")
                if (__array != null) {
                    // Each element is cast to Zone in a new array of the same size. Example: 2
                    // stored zones give a 2-element array, and an element of another type throws
                    // ClassCastException.
                    __zones = Array(__array.size) { _i ->  __array[_i] as Zone }
                } else {
                    // A key present with a null value gives a null zones, not an error.
                    __zones = null
                }
            } else {
                // An absent key throws even though zones is nullable, because only a stored null
                // counts as the empty case.
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
            }
            return ZoneSetupFragmentArgs(__duid, __destination, __zones)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ZoneSetupFragmentArgs {
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle["destination"]
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            val __zones : Array<Zone>?
            if (savedStateHandle.contains("zones")) {
                // The untyped handle value is read as Array<Parcelable>? before each element is
                // cast to Zone.
                val __array : Array<Parcelable>? = savedStateHandle["zones"]
                if (__array != null) {
                    __zones = Array(__array.size) { _i ->  __array[_i] as Zone }
                } else {
                    // A null stored value reads back as null zones, matching fromBundle.
                    __zones = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
            }
            // The constructor order duid, destination, zones matches the reading order; both
            // leading parameters are Strings, so their order must be kept.
            return ZoneSetupFragmentArgs(__duid, __destination, __zones)
        }
    }
}
