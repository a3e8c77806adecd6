/*
 * Carries the single required "device" string argument for the reboot monitor screen and converts
 * it to and from a Bundle or a SavedStateHandle, both under the "device" key. The to-methods
 * always write the key. The from-methods read it back and throw IllegalArgumentException when the
 * key is absent or holds null, so any instance they build has a non-null device.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RebootMonitorFragmentArgs(
    val device: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("device", this.device)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("device", this.device)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RebootMonitorFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // unparcelling goes through it.
            bundle.classLoader = RebootMonitorFragmentArgs::class.java.classLoader
            val __device : String?
            if (bundle.containsKey("device")) {
                __device = bundle.getString("device")
                // A key that is present but maps to null gets its own message, separate from the
                // missing-key case below.
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            return RebootMonitorFragmentArgs(__device)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RebootMonitorFragmentArgs {
            val __device : String?
            if (savedStateHandle.contains("device")) {
                __device = savedStateHandle["device"]
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            return RebootMonitorFragmentArgs(__device)
        }
    }
}
