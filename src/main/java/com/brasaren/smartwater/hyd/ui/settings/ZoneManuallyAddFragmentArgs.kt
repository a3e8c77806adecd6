/*
 * Carries the four arguments of a navigation destination between a typed object and the two
 * Android state containers, Bundle and SavedStateHandle, under the string keys "zones", "duid",
 * "isSetup" and "destination". toBundle and toSavedStateHandle write the fields out, and the
 * companion's fromBundle and fromSavedStateHandle read them back and rebuild the object, so the
 * keys must match on both sides. Reading throws IllegalArgumentException when zones, duid or
 * destination is absent or null. A missing isSetup falls back to false, the same as the
 * constructor default.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone

/**
 * isSetup is last and defaulted, so callers may pass only the first three values. Because this is
 * a data class with an Array field, equals compares zones by reference, not by content.
 */
data class ZoneManuallyAddFragmentArgs(
        val zones: Array<Zone>,
        val duid: String,
        val destination: String,
        val isSetup: Boolean = false
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The cast lets the Zone array be stored as a parcelable array; fromBundle casts each
        // element back to Zone when reading.
        result.putParcelableArray("zones", this.zones as Array<out Parcelable>)
        result.putString("duid", this.duid)
        result.putBoolean("isSetup", this.isSetup)
        result.putString("destination", this.destination)
        return result
    }

    @Suppress("UNCHECKED_CAST")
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
        fun fromBundle(bundle: Bundle): ZoneManuallyAddFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild Zone objects when
            // it unparcels the array.
            bundle.classLoader = ZoneManuallyAddFragmentArgs::class.java.classLoader
            val __zones : Array<Zone>
            if (bundle.containsKey("zones")) {
                val __array = bundle.getParcelableArray("zones")
                if (__array != null) {
                    // Copies the array element by element into a new Array<Zone>, casting each
                    // element; a stored array holding another Parcelable type fails here with
                    // ClassCastException. Example: a stored array of 3 zones gives a new array of
                    // size 3, and an empty array gives an empty one, which passes every check.
                    __zones = Array(__array.size) { _i ->  __array[_i] as Zone }
                } else {
                    throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
            }
            val __duid : String?
            if (bundle.containsKey("duid")) {
                // getString yields null both for a stored null and for a non-String value under
                // the key, so both cases throw here.
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __isSetup : Boolean
            if (bundle.containsKey("isSetup")) {
                // The key is known to be present, so getBoolean's own false default does not
                // apply; an absent key is handled by the else branch.
                __isSetup = bundle.getBoolean("isSetup")
            } else {
                __isSetup = false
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
            // The constructor order is zones, duid, destination, isSetup, which differs from the
            // reading order; duid and destination are both Strings, so swapping them would still
            // compile.
            return ZoneManuallyAddFragmentArgs(__zones, __duid, __destination, __isSetup)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ZoneManuallyAddFragmentArgs {
            val __zones : Array<Zone>?
            if (savedStateHandle.contains("zones")) {
                // The untyped handle value is read as Array<Parcelable>?, and each element is then
                // cast to Zone as in fromBundle.
                val __array : Array<Parcelable>? = savedStateHandle["zones"]
                if (__array != null) {
                    __zones = Array(__array.size) { _i ->  __array[_i] as Zone }
                } else {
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
            val __isSetup : Boolean?
            if (savedStateHandle.contains("isSetup")) {
                // Unlike fromBundle, a key that is present with a null value throws here instead
                // of reading as false.
                __isSetup = savedStateHandle["isSetup"]
                if (__isSetup == null) {
                    throw IllegalArgumentException("Argument \"isSetup\" of type boolean does not support null values")
                }
            } else {
                __isSetup = false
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
            return ZoneManuallyAddFragmentArgs(__zones, __duid, __destination, __isSetup)
        }
    }
}
