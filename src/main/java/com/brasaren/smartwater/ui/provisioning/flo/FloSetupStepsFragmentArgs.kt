/*
 * Carries the single isSWS flag for the setup-steps screen and converts it to and from a Bundle or
 * SavedStateHandle under the key "isSWS". Writing with toBundle or toSavedStateHandle and reading
 * back with fromBundle or fromSavedStateHandle gives an equal instance. When the key is absent,
 * each reader falls back to false, the same value as the constructor default.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloSetupStepsFragmentArgs(
    val isSWS: Boolean = false
): NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("isSWS", this@FloSetupStepsFragmentArgs.isSWS)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("isSWS", this@FloSetupStepsFragmentArgs.isSWS)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloSetupStepsFragmentArgs {
            bundle.classLoader = FloSetupStepsFragmentArgs::class.java.classLoader
            val __isSWS : Boolean
            if (bundle.containsKey("isSWS")) {
                __isSWS = bundle.getBoolean("isSWS")
            } else {
                __isSWS = false
            }
            return FloSetupStepsFragmentArgs(__isSWS)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloSetupStepsFragmentArgs {
            val __isSWS : Boolean?
            if (savedStateHandle.contains("isSWS")) {
                __isSWS = savedStateHandle["isSWS"]
                // A key that is present but mapped to null is rejected rather than defaulted,
                // because isSWS is a non-null Boolean; only an absent key gives false.
                if (__isSWS == null) {
                    throw IllegalArgumentException("Argument \"isSWS\" of type boolean does not support null values")
                }
            } else {
                __isSWS = false
            }
            return FloSetupStepsFragmentArgs(__isSWS)
        }
    }
}
