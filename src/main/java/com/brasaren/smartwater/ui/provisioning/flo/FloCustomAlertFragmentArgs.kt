/*
 * Holds the custom-alert screen's three arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same key names. Both readers fall back to false when a flag is
 * absent. Both throw IllegalArgumentException when serialNumber is missing or null. Because the
 * writers always store every field, reading back what toBundle or toSavedStateHandle produced
 * gives an equal data-class instance.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloCustomAlertFragmentArgs(
    val serialNumber: String,
    val isFromSettings: Boolean = false,
    val isFromAutoShutoff: Boolean = false
) : NavArgs {
    /**
     * Writes every field, so fromBundle on this result never takes a default branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        result.putBoolean("isFromAutoShutoff", this.isFromAutoShutoff)
        result.putString("serialNumber", this.serialNumber)
        return result
    }

    /**
     * Mirrors toBundle with the same keys, so the result can be passed to fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromSettings", this.isFromSettings)
        result.set("isFromAutoShutoff", this.isFromAutoShutoff)
        result.set("serialNumber", this.serialNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloCustomAlertFragmentArgs {
            // Sets the class loader before any value is read, so any parcelled contents resolve
            // with this class's loader.
            bundle.classLoader = FloCustomAlertFragmentArgs::class.java.classLoader
            val __isFromSettings : Boolean
            // An absent flag becomes false. A present one is read as stored.
            if (bundle.containsKey("isFromSettings")) {
                __isFromSettings = bundle.getBoolean("isFromSettings")
            } else {
                __isFromSettings = false
            }
            val __isFromAutoShutoff : Boolean
            if (bundle.containsKey("isFromAutoShutoff")) {
                __isFromAutoShutoff = bundle.getBoolean("isFromAutoShutoff")
            } else {
                __isFromAutoShutoff = false
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            return FloCustomAlertFragmentArgs(__serialNumber , __isFromSettings , __isFromAutoShutoff)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FloCustomAlertFragmentArgs {
            // The flags are read as Boolean? because the handle returns nullable values. A flag
            // key explicitly set to null throws, while an absent key yields false.
            val __isFromSettings : Boolean?
            if (savedStateHandle.contains("isFromSettings")) {
                __isFromSettings = savedStateHandle["isFromSettings"]
                if (__isFromSettings == null) {
                    throw IllegalArgumentException("Argument \"isFromSettings\" of type boolean does not support null values")
                }
            } else {
                __isFromSettings = false
            }
            val __isFromAutoShutoff : Boolean?
            if (savedStateHandle.contains("isFromAutoShutoff")) {
                __isFromAutoShutoff = savedStateHandle["isFromAutoShutoff"]
                if (__isFromAutoShutoff == null) {
                    throw IllegalArgumentException("Argument \"isFromAutoShutoff\" of type boolean does not support null values")
                }
            } else {
                __isFromAutoShutoff = false
            }
            val __serialNumber : String?
            if (savedStateHandle.contains("serialNumber")) {
                __serialNumber = savedStateHandle["serialNumber"]
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            // The constructor order is serial number first, then the two flags, which differs from
            // the order in which they were read.
            return FloCustomAlertFragmentArgs(__serialNumber , __isFromSettings , __isFromAutoShutoff)
        }
    }
}
