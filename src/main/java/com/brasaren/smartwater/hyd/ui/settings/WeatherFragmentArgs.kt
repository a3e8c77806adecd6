/*
 * Holds the weather screen's navigation arguments, a HydDevice and the string ids duid and
 * deviceId, and converts them to and from a Bundle or a SavedStateHandle under keys equal to the
 * property names. The instance methods and the companion factories must agree on these keys.
 * HydDevice is written as Parcelable when its class implements that, else as Serializable, and
 * otherwise conversion throws UnsupportedOperationException. All three arguments are required and
 * non-null, so reading throws IllegalArgumentException for a missing key or a stored null.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import java.io.Serializable

data class WeatherFragmentArgs(
    val hydDevice: HydDevice,
    val duid: String,
    val deviceId: String
) : NavArgs {
    /**
     * Returns a new Bundle; if HydDevice fits neither interface, the throw comes before any string
     * id is added.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the HydDevice class itself, so every instance takes the same branch;
        // Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.putParcelable("hydDevice", this.hydDevice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.putSerializable("hydDevice", this.hydDevice as Serializable)
        } else {
            throw UnsupportedOperationException(HydDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // duid and deviceId are non-null properties, so these keys always hold values that
        // fromBundle accepts.
        result.putString("duid", this.duid)
        result.putString("deviceId", this.deviceId)
        return result
    }

    /**
     * Uses the same keys and the same type choice as toBundle, giving a handle that
     * fromSavedStateHandle can read.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result["hydDevice"] = this.hydDevice as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result["hydDevice"] = this.hydDevice as Serializable
        } else {
            throw UnsupportedOperationException(HydDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["duid"] = this.duid
        result["deviceId"] = this.deviceId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeatherFragmentArgs {
            // Gives the bundle a class loader that can see the app's classes, so the stored
            // HydDevice can be rebuilt when it is read.
            bundle.classLoader = WeatherFragmentArgs::class.java.classLoader
            val __hydDevice : HydDevice?
            if (bundle.containsKey("hydDevice")) {
                // Repeats the check used when writing; it only fails if HydDevice implements
                // neither interface, so a Bundle from toBundle passes it.
                if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java) || Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
                    // A stored null passes the nullable cast and is caught just below, while a
                    // stored object of another class throws ClassCastException here.
                    __hydDevice = bundle.get("hydDevice") as HydDevice?
                } else {
                    throw UnsupportedOperationException(HydDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__hydDevice == null) {
                    throw IllegalArgumentException("Argument \"hydDevice\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hydDevice\" is missing and does not have an android:defaultValue")
            }
            val __duid : String?
            if (bundle.containsKey("duid")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so both cases end in the same null error.
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __deviceId : String?
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getString("deviceId")
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            // Every null or missing path above throws, so all three locals are smart-cast to
            // non-null here.
            return WeatherFragmentArgs(__hydDevice, __duid, __deviceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WeatherFragmentArgs {
            val __hydDevice : HydDevice?
            if (savedStateHandle.contains("hydDevice")) {
                if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java) || Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
                    __hydDevice = savedStateHandle["hydDevice"]
                } else {
                    throw UnsupportedOperationException(HydDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__hydDevice == null) {
                    throw IllegalArgumentException("Argument \"hydDevice\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hydDevice\" is missing and does not have an android:defaultValue")
            }
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                // contains is checked first, so a missing key and an explicitly stored null
                // produce different messages.
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __deviceId : String?
            if (savedStateHandle.contains("deviceId")) {
                __deviceId = savedStateHandle["deviceId"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed in constructor order, so swapping duid and deviceId here
            // would silently exchange the two ids.
            return WeatherFragmentArgs(__hydDevice, __duid, __deviceId)
        }
    }
}
