/*
 * Carries the single boolean navigation argument isSWS and converts it to and from a Bundle or a
 * SavedStateHandle. Both directions use the same "isSWS" key, so writers and readers must agree on
 * that string. A missing key falls back to false in both readers.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloQrScanFragmentArgs(
    val isSWS: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSWS", this.isSWS)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isSWS", this.isSWS)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloQrScanFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = FloQrScanFragmentArgs::class.java.classLoader
            val __isSWS : Boolean
            // A bundle without the key yields false, which matches the constructor default.
            if (bundle.containsKey("isSWS")) {
                __isSWS = bundle.getBoolean("isSWS")
            } else {
                __isSWS = false
            }
            return FloQrScanFragmentArgs(__isSWS)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloQrScanFragmentArgs {
            val __isSWS : Boolean?
            if (savedStateHandle.contains("isSWS")) {
                // The handle can hold an explicit null under the key. That case throws, while an
                // absent key is defaulted to false.
                __isSWS = savedStateHandle["isSWS"]
                if (__isSWS == null) {
                    throw IllegalArgumentException("Argument \"isSWS\" of type boolean does not support null values")
                }
            } else {
                __isSWS = false
            }
            return FloQrScanFragmentArgs(__isSWS)
        }
    }
}
