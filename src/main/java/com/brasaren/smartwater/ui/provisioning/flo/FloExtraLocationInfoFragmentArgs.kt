/*
 * Holds the navigation arguments of FloExtraLocationInfoFragment and converts them to and from a
 * Bundle or a SavedStateHandle under the same three keys. isFromSettings and duid are required on
 * both read paths. A missing value, or a null duid, raises IllegalArgumentException.
 * isSpecificLocation falls back to true when missing, which matches the constructor default.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloExtraLocationInfoFragmentArgs(
    val isFromSettings: Boolean,
    val duid: String,
    val isSpecificLocation: Boolean = true
) : NavArgs {
    /**
     * Writes each field under its property name, the keys fromBundle reads back, so renaming a key
     * on one side breaks the round trip.
     */
    fun toBundle() = Bundle().apply {
        putBoolean("isFromSettings", isFromSettings)
        putBoolean("isSpecificLocation", isSpecificLocation)
        putString("duid", duid)
    }

    /**
     * Uses the same keys as toBundle, for callers that need the arguments as a SavedStateHandle.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("isFromSettings", isFromSettings)
        set("isSpecificLocation", isSpecificLocation)
        set("duid", duid)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloExtraLocationInfoFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = FloExtraLocationInfoFragmentArgs::class.java.classLoader
            val isFromSettings: Boolean
            if (bundle.containsKey("isFromSettings")) {
                // getBoolean runs only after containsKey confirms the key, so a missing flag fails
                // instead of silently reading false.
                isFromSettings = bundle.getBoolean("isFromSettings")
            } else {
                throw IllegalArgumentException("Required argument \"isFromSettings\" is missing and does not have an android:defaultValue")
            }
            // An absent isSpecificLocation reads as true, the same default the constructor
            // declares.
            val isSpecificLocation: Boolean = if (bundle.containsKey("isSpecificLocation")) {
                bundle.getBoolean("isSpecificLocation")
            } else {
                true
            }
            val duid: String?
            if (bundle.containsKey("duid")) {
                duid = bundle.getString("duid")
                // A key that is present but holds a null string is rejected separately from a
                // missing key.
                if (duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return FloExtraLocationInfoFragmentArgs(isFromSettings, duid, isSpecificLocation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloExtraLocationInfoFragmentArgs {
            val isFromSettings: Boolean = if (savedStateHandle.contains("isFromSettings")) {
                // Unlike a Bundle read with getBoolean, a handle can hold an explicit null, which
                // is rejected for each boolean.
                savedStateHandle["isFromSettings"]
                    ?: throw IllegalArgumentException("Argument \"isFromSettings\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"isFromSettings\" is missing and does not have an android:defaultValue")
            }
            val isSpecificLocation: Boolean = if (savedStateHandle.contains("isSpecificLocation")) {
                savedStateHandle["isSpecificLocation"]
                    ?: throw IllegalArgumentException("Argument \"isSpecificLocation\" of type boolean does not support null values")
            } else {
                true
            }
            val duid: String?
            if (savedStateHandle.contains("duid")) {
                duid = savedStateHandle["duid"]
                if (duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return FloExtraLocationInfoFragmentArgs(isFromSettings, duid, isSpecificLocation)
        }
    }
}
