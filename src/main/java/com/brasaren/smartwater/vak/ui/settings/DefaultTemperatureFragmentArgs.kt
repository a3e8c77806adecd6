/*
 * Carries the one boolean navigation argument of the default temperature screen and converts it to
 * and from a Bundle or a SavedStateHandle under the same "isHandlelessFaucet" key. A missing key
 * reads back as false on both paths, matching the constructor default.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DefaultTemperatureFragmentArgs(
    val isHandlelessFaucet: Boolean = false
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isHandlelessFaucet", isHandlelessFaucet)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isHandlelessFaucet", isHandlelessFaucet)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DefaultTemperatureFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = DefaultTemperatureFragmentArgs::class.java.classLoader
            val __isHandlelessFaucet : Boolean
            // A bundle without the key, such as an empty one, gives isHandlelessFaucet = false
            // rather than an error.
            if (bundle.containsKey("isHandlelessFaucet")) {
                __isHandlelessFaucet = bundle.getBoolean("isHandlelessFaucet")
            } else {
                __isHandlelessFaucet = false
            }
            return DefaultTemperatureFragmentArgs(__isHandlelessFaucet)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DefaultTemperatureFragmentArgs {
            // Nullable because the handle returns whatever value was stored under the key, which
            // may be null.
            val __isHandlelessFaucet : Boolean?
            if (savedStateHandle.contains("isHandlelessFaucet")) {
                __isHandlelessFaucet = savedStateHandle["isHandlelessFaucet"]
                // A key that is present but holds null is rejected, unlike a missing key, which
                // falls back to false.
                if (__isHandlelessFaucet == null) {
                    throw IllegalArgumentException("""Argument "isHandlelessFaucet" of type boolean does not support null values""")
                }
            } else {
                __isHandlelessFaucet = false
            }
            return DefaultTemperatureFragmentArgs(__isHandlelessFaucet)
        }
    }
}
