/*
 * Carries the single required string argument duid for the session screen. It writes the value to
 * a Bundle or a SavedStateHandle under the key "duid" and reads it back from either one. Both
 * readers throw IllegalArgumentException when the key is absent or its value is null. This is why
 * SessionDataBottomModal can treat duid as always present.
 */
package com.brasaren.smartwater.nab.ui.session

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SessionDataBottomModalArgs(
    val duid: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key written here must match the key read by fromBundle, so that a round trip returns
        // the same duid.
        result.putString("duid", this.duid)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("duid", this.duid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionDataBottomModalArgs {
            bundle.classLoader = SessionDataBottomModalArgs::class.java.classLoader
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return SessionDataBottomModalArgs(__duid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SessionDataBottomModalArgs {
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                // The stored value is read as a nullable String and checked for null before
                // construction.
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return SessionDataBottomModalArgs(__duid)
        }
    }
}
