/*
 * Carries a device id and a zone id for a navigation destination and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "deviceId" and "zoneId". The to-methods write both
 * keys. The from-methods read them back and throw IllegalArgumentException when either key is
 * absent or holds null, so a value written by a to-method reads back as an equal instance.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BottomSheetManualRunDurationFragmentArgs(
    val deviceId: String,
    val zoneId: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, and its key names must match the ones fromBundle reads or
     * the round trip fails.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceId", this.deviceId)
        result.putString("zoneId", this.zoneId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        result.set("zoneId", this.zoneId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetManualRunDurationFragmentArgs {
            // Points the passed-in Bundle at this class's class loader before any read, which
            // changes the caller's Bundle as a side effect.
            bundle.classLoader = BottomSheetManualRunDurationFragmentArgs::class.java.classLoader
            val __deviceId : String?
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getString("deviceId")
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __zoneId : String?
            if (bundle.containsKey("zoneId")) {
                __zoneId = bundle.getString("zoneId")
                if (__zoneId == null) {
                    throw IllegalArgumentException("Argument \"zoneId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zoneId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both strings are non-null, which lets the nullable locals pass as
            // the non-null constructor parameters.
            return BottomSheetManualRunDurationFragmentArgs(__deviceId, __zoneId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BottomSheetManualRunDurationFragmentArgs {
            // Applies the same presence and null checks as fromBundle through contains and get,
            // with no class loader step.
            val __deviceId : String?
            if (savedStateHandle.contains("deviceId")) {
                __deviceId = savedStateHandle["deviceId"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __zoneId : String?
            if (savedStateHandle.contains("zoneId")) {
                __zoneId = savedStateHandle["zoneId"]
                if (__zoneId == null) {
                    throw IllegalArgumentException("Argument \"zoneId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zoneId\" is missing and does not have an android:defaultValue")
            }
            return BottomSheetManualRunDurationFragmentArgs(__deviceId, __zoneId)
        }
    }
}
