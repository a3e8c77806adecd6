/*
 * Carries the five navigation arguments of the reconnect-device screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle
 * write every field. fromBundle and fromSavedStateHandle read the fields back and throw
 * IllegalArgumentException when a required key is missing or a non-null value is null. When the
 * isComingFromReconnect key is absent, both readers fill in true. The keys must stay identical
 * across all four methods, or a round trip loses values.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * powerSource is the only nullable field: its key must still be present, but a null value is
 * accepted. isComingFromReconnect is the only field with a default.
 */
data class ReconnectDeviceFragmentArgs(
    val clientId: String,
    val nickname: String,
    val powerSource: String?,
    val batteryLevel: Int,
    val isComingFromReconnect: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // The order of the writes does not matter. A null powerSource is stored under its key as a
        // null string, so containsKey still finds it when the bundle is read back.
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("nickname", this.nickname)
        result.putString("powerSource", this.powerSource)
        result.putBoolean("isComingFromReconnect", this.isComingFromReconnect)
        result.putInt("batteryLevel", this.batteryLevel)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clientId", this.clientId)
        result.set("nickname", this.nickname)
        result.set("powerSource", this.powerSource)
        result.set("isComingFromReconnect", this.isComingFromReconnect)
        result.set("batteryLevel", this.batteryLevel)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReconnectDeviceFragmentArgs {
            // Sets the class loader before any read, so values in the bundle are unmarshalled with
            // this class's loader.
            bundle.classLoader = ReconnectDeviceFragmentArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val __powerSource : String?
            if (bundle.containsKey("powerSource")) {
                // No null check here, so a present key holding null yields a null powerSource,
                // unlike clientId and nickname.
                __powerSource = bundle.getString("powerSource")
            } else {
                throw IllegalArgumentException("Required argument \"powerSource\" is missing and does not have an android:defaultValue")
            }
            val __isComingFromReconnect : Boolean
            if (bundle.containsKey("isComingFromReconnect")) {
                // getBoolean returns false when the key holds a value that is not a Boolean, so a
                // wrongly typed entry becomes false instead of the default true.
                __isComingFromReconnect = bundle.getBoolean("isComingFromReconnect")
            } else {
                __isComingFromReconnect = true
            }
            val __batteryLevel : Int
            if (bundle.containsKey("batteryLevel")) {
                // getInt likewise returns 0 for a wrongly typed entry, so only a missing key is
                // rejected here, never a bad value.
                __batteryLevel = bundle.getInt("batteryLevel")
            } else {
                throw IllegalArgumentException("Required argument \"batteryLevel\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed by position in constructor order, with batteryLevel before
            // isComingFromReconnect, which differs from the order in which the keys are read.
            return ReconnectDeviceFragmentArgs(__clientId, __nickname, __powerSource, __batteryLevel, __isComingFromReconnect)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReconnectDeviceFragmentArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            val __nickname : String?
            if (savedStateHandle.contains("nickname")) {
                __nickname = savedStateHandle["nickname"]
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val __powerSource : String?
            if (savedStateHandle.contains("powerSource")) {
                __powerSource = savedStateHandle["powerSource"]
            } else {
                throw IllegalArgumentException("Required argument \"powerSource\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, a present key whose value is null is rejected for the
            // Boolean and Int fields, because the handle can hold null where the Bundle getters
            // fall back to false or 0.
            val __isComingFromReconnect : Boolean?
            if (savedStateHandle.contains("isComingFromReconnect")) {
                __isComingFromReconnect = savedStateHandle["isComingFromReconnect"]
                if (__isComingFromReconnect == null) {
                    throw IllegalArgumentException("Argument \"isComingFromReconnect\" of type boolean does not support null values")
                }
            } else {
                // Example: a handle that holds only clientId, nickname, powerSource and
                // batteryLevel yields isComingFromReconnect = true.
                __isComingFromReconnect = true
            }
            val __batteryLevel : Int?
            if (savedStateHandle.contains("batteryLevel")) {
                __batteryLevel = savedStateHandle["batteryLevel"]
                if (__batteryLevel == null) {
                    throw IllegalArgumentException("Argument \"batteryLevel\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"batteryLevel\" is missing and does not have an android:defaultValue")
            }
            return ReconnectDeviceFragmentArgs(__clientId, __nickname, __powerSource, __batteryLevel, __isComingFromReconnect)
        }
    }
}
