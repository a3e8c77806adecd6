/*
 * Carries the four navigation arguments of the device sub-setting screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "hydDevice", "duid", "destination" and
 * "isSetup". The writers (toBundle, toSavedStateHandle) and the readers (fromBundle,
 * fromSavedStateHandle) use the same key strings, so a value written by one is read back by its
 * matching reader. HydDevice is stored as Parcelable or Serializable, chosen at run time by what
 * its class implements. The three required arguments must be present and non-null, while isSetup
 * falls back to false.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import java.io.Serializable

/**
 * hydDevice, duid and destination have no default; isSetup defaults to false, and both readers
 * reuse that value when the key is absent.
 */
data class DeviceSubSettingFragmentArgs(
    val hydDevice: HydDevice,
    val duid: String,
    val destination: String,
    val isSetup: Boolean = false,
) : NavArgs {
    /**
     * The suppression silences the cast warning on a HydDevice the compiler cannot prove to be
     * Parcelable or Serializable; the isAssignableFrom checks below let a cast run only when the
     * class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is written as
        // Parcelable; a class implementing neither throws before any key is written.
        if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.putParcelable("hydDevice", this.hydDevice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.putSerializable("hydDevice", this.hydDevice as Serializable)
        } else {
            throw UnsupportedOperationException(HydDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These keys must match the ones fromBundle reads, or that reader reports a required
        // argument as missing.
        result.putString("duid", this.duid)
        result.putString("destination", this.destination)
        result.putBoolean("isSetup", this.isSetup)
        return result
    }

    /**
     * Mirrors toBundle but fills a fresh SavedStateHandle, with the same Parcelable-first choice
     * and the same exception when HydDevice implements neither interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.set("hydDevice", this.hydDevice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.set("hydDevice", this.hydDevice as Serializable)
        } else {
            throw UnsupportedOperationException(HydDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("duid", this.duid)
        result.set("destination", this.destination)
        result.set("isSetup", this.isSetup)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSubSettingFragmentArgs {
            // Setting this class's loader on the Bundle lets an app class such as HydDevice be
            // found when the stored value is unmarshalled.
            bundle.classLoader = DeviceSubSettingFragmentArgs::class.java.classLoader
            val __hydDevice : HydDevice?
            if (bundle.containsKey("hydDevice")) {
                if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
                    // Both stored forms are read back through the same untyped get and cast, so
                    // the reader does not depend on which branch the writer took.
                    __hydDevice = bundle.get("hydDevice") as HydDevice?
                } else {
                    throw UnsupportedOperationException(HydDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null is rejected like a missing key, because the
                // property is non-null.
                if (__hydDevice == null) {
                    throw IllegalArgumentException("Argument \"hydDevice\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hydDevice\" is missing and does not have an android:defaultValue")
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
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            // Unlike the required arguments, a missing isSetup is not an error; it becomes false,
            // matching the constructor default.
            val __isSetup : Boolean
            if (bundle.containsKey("isSetup")) {
                __isSetup = bundle.getBoolean("isSetup")
            } else {
                __isSetup = false
            }
            return DeviceSubSettingFragmentArgs(__hydDevice, __duid,
                    __destination, __isSetup)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceSubSettingFragmentArgs {
            val __hydDevice : HydDevice?
            if (savedStateHandle.contains("hydDevice")) {
                if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
                    __hydDevice = savedStateHandle.get<HydDevice?>("hydDevice")
                } else {
                    throw UnsupportedOperationException(HydDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__hydDevice == null) {
                    throw IllegalArgumentException("Argument \"hydDevice\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hydDevice\" is missing and does not have an android:defaultValue")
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
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle["destination"]
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            // Read as a nullable Boolean because a SavedStateHandle can hold an explicit null
            // under "isSetup", which throws. An absent key instead gives false; for example, a
            // handle holding only hydDevice, duid and destination yields isSetup = false.
            val __isSetup : Boolean?
            if (savedStateHandle.contains("isSetup")) {
                __isSetup = savedStateHandle["isSetup"]
                if (__isSetup == null) {
                    throw IllegalArgumentException("Argument \"isSetup\" of type boolean does not support null values")
                }
            } else {
                __isSetup = false
            }
            return DeviceSubSettingFragmentArgs(__hydDevice, __duid,
                    __destination, __isSetup)
        }
    }
}
