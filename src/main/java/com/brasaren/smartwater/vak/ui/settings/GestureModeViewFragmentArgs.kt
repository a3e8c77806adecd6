/*
 * Carries the single boolean navigation argument for the gesture-mode screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "isHandlelessFaucet". Both readers fall
 * back to false when the key is absent, so a screen opened without the argument behaves as if it
 * had been given false.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GestureModeViewFragmentArgs(
    val isHandlelessFaucet: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
        return result
    }

    /**
     * Writes the same key as toBundle, so fromBundle and fromSavedStateHandle read either form
     * back to an equal object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isHandlelessFaucet", this.isHandlelessFaucet)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GestureModeViewFragmentArgs {
            bundle.setClassLoader(GestureModeViewFragmentArgs::class.java.classLoader)
            val __isHandlelessFaucet : Boolean
            if (bundle.containsKey("isHandlelessFaucet")) {
                __isHandlelessFaucet = bundle.getBoolean("isHandlelessFaucet")
            } else {
                __isHandlelessFaucet = false
            }
            return GestureModeViewFragmentArgs(__isHandlelessFaucet)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GestureModeViewFragmentArgs {
            val __isHandlelessFaucet : Boolean?
            if (savedStateHandle.contains("isHandlelessFaucet")) {
                // The handle can hold an explicit null under this key. That null is rejected with
                // an exception rather than treated as the default, so only a missing key yields
                // false.
                __isHandlelessFaucet = savedStateHandle["isHandlelessFaucet"]
                if (__isHandlelessFaucet == null) {
                    throw IllegalArgumentException("Argument \"isHandlelessFaucet\" of type boolean does not support null values")
                }
            } else {
                __isHandlelessFaucet = false
            }
            return GestureModeViewFragmentArgs(__isHandlelessFaucet)
        }
    }
}
