/*
 * Carries the required, non-null client id for the micro-leak-test settings screen, and moves it
 * to and from a Bundle or a SavedStateHandle under the key "clientId". Reading is stricter than
 * for nullable arguments. A missing key and a key that is present with a null value both throw
 * IllegalArgumentException, each with its own message. As a result, the constructor only ever
 * receives a non-null String.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MicroLeakTestSettingsFragmentArgs(
        val clientId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clientId", this.clientId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MicroLeakTestSettingsFragmentArgs {
            // The class loader is set before reading, as in the other argument classes, so that
            // unparcelled values resolve against the app's classes.
            bundle.classLoader = MicroLeakTestSettingsFragmentArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                // containsKey is true even for a key mapped to null, so this separate check is
                // what keeps a null client id out. For example, a bundle holding "clientId" → null
                // gets past containsKey and throws here.
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }

            return MicroLeakTestSettingsFragmentArgs(__clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MicroLeakTestSettingsFragmentArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
                // SavedStateHandle.contains also reports keys whose value is null. A handle
                // holding "clientId" → null therefore reaches this check and is rejected.
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }

            return MicroLeakTestSettingsFragmentArgs(__clientId)
        }
    }
}
