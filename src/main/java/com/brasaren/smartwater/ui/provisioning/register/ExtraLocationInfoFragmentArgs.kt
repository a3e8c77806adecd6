/*
 * Holds the two arguments passed to the extra-location-info screen, isFromSettings and duid, and
 * converts them to and from a Bundle or a SavedStateHandle under the same string keys. The
 * to-methods write both values, and the from-methods read them back. The from-methods throw
 * IllegalArgumentException when a key is absent or when duid is null, so a round trip rebuilds the
 * same values.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both fields are required and have no defaults, so every reader below rejects input that lacks
 * either key.
 */
data class ExtraLocationInfoFragmentArgs(
    val isFromSettings: Boolean,
    val duid: String
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads; renaming a key on one side makes
     * reading fail with "missing".
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("isFromSettings", this.isFromSettings)
        __result.putString("duid", this.duid)
        return __result
    }

    /**
     * Mirrors toBundle but stores into a SavedStateHandle, and fromSavedStateHandle reads it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("isFromSettings", this.isFromSettings)
        __result.set("duid", this.duid)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtraLocationInfoFragmentArgs {
            // Sets the class loader the Bundle uses to unparcel its contents before any value is
            // read from it.
            bundle.setClassLoader(ExtraLocationInfoFragmentArgs::class.java.classLoader)
            val __isFromSettings : Boolean
            // The containsKey check is needed because getBoolean returns false for an absent key,
            // which would make "missing" look the same as false.
            if (bundle.containsKey("isFromSettings")) {
                __isFromSettings = bundle.getBoolean("isFromSettings")
            } else {
                throw IllegalArgumentException("Required argument \"isFromSettings\" is missing and does not have an android:defaultValue")
            }
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                // A key that is present but holds null still passes containsKey, so this rejects
                // it because duid is non-null.
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return ExtraLocationInfoFragmentArgs(__isFromSettings, __duid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExtraLocationInfoFragmentArgs {
            // Typed as nullable because the handle's getter is nullable, so a stored null passes
            // contains and is caught by the check below.
            val __isFromSettings : Boolean?
            if (savedStateHandle.contains("isFromSettings")) {
                __isFromSettings = savedStateHandle["isFromSettings"]
                if (__isFromSettings == null) {
                    throw IllegalArgumentException("Argument \"isFromSettings\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromSettings\" is missing and does not have an android:defaultValue")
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
            return ExtraLocationInfoFragmentArgs(__isFromSettings, __duid)
        }
    }
}
