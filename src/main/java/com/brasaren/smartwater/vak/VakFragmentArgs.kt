/*
 * Carries the nickname, serial number and optional destination for a navigation destination, and
 * converts them to and from a Bundle or a SavedStateHandle under the same three keys. The
 * to-methods write every field unchecked. The from-methods validate on the way back in: nickname
 * and serialNumber must be present and non-null, or an IllegalArgumentException is thrown. A
 * missing destination becomes the string "null". A round trip through either container therefore
 * gives back an equal instance.
 */
package com.brasaren.smartwater.vak

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * destination defaults to the four-character text "null", not to a null reference, so callers that
 * leave it out get a non-null string; an explicit null can still be passed and survives both
 * conversions.
 */
data class VakFragmentArgs(
    val nickname: String,
    val serialNumber: String,
    val destination: String? = "null",
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("nickname", this.nickname)
        __result.putString("serialNumber", this.serialNumber)
        __result.putString("destination", this.destination)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["nickname"] = this.nickname
        __result["serialNumber"] = this.serialNumber
        __result["destination"] = this.destination
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VakFragmentArgs {
            // The class loader is set before anything is read so the bundle unparcels its contents
            // with this app's classes.
            bundle.classLoader = VakFragmentArgs::class.java.classLoader
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
                // containsKey is also true for a key mapped to null, so presence and non-null are
                // checked separately, each with its own message.
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                // A null stored on purpose is kept as null; only an absent key falls back to
                // "null".
                __destination = bundle.getString("destination")
            } else {
                __destination = "null"
            }
            return VakFragmentArgs(__nickname, __serialNumber, __destination)
        }

        /**
         * Mirrors fromBundle key for key, so a handle built by toSavedStateHandle reads back to an
         * equal object.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VakFragmentArgs {
            val __nickname : String?
            if (savedStateHandle.contains("nickname")) {
                __nickname = savedStateHandle["nickname"]
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (savedStateHandle.contains("serialNumber")) {
                __serialNumber = savedStateHandle["serialNumber"]
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle["destination"]
            } else {
                __destination = "null"
            }
            return VakFragmentArgs(__nickname, __serialNumber, __destination)
        }
    }
}
