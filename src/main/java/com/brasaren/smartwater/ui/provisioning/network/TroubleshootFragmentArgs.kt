/*
 * Holds the two required arguments of the troubleshooting screen, an Int status and a String
 * deviceType. It converts them to and from a Bundle or a SavedStateHandle under the keys "status"
 * and "deviceType". Each from-method checks status first, then deviceType, and throws
 * IllegalArgumentException on the first key that is missing or null. As a result, any instance
 * they return has both values.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TroubleshootFragmentArgs(
    val status: Int,
    val deviceType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("status", this.status)
        result.putString("deviceType", this.deviceType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // status goes into the handle boxed as an Int, and fromSavedStateHandle reads it back from
        // the same key.
        result.set("status", this.status)
        result.set("deviceType", this.deviceType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TroubleshootFragmentArgs {
            bundle.classLoader = TroubleshootFragmentArgs::class.java.classLoader
            val __status : Int
            // containsKey is needed because getInt cannot tell a missing key from a stored 0. A
            // key holding another type also yields 0 from getInt.
            if (bundle.containsKey("status")) {
                __status = bundle.getInt("status")
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : String?
            if (bundle.containsKey("deviceType")) {
                __deviceType = bundle.getString("deviceType")
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return TroubleshootFragmentArgs(__status, __deviceType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TroubleshootFragmentArgs {
            // This is nullable because SavedStateHandle hands back boxed values, so a stored null
            // is rejected here instead of becoming 0.
            val __status : Int?
            if (savedStateHandle.contains("status")) {
                __status = savedStateHandle["status"]
                if (__status == null) {
                    throw IllegalArgumentException("Argument \"status\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            // This is checked only after status passes, so a handle missing both keys reports
            // status.
            val __deviceType : String?
            if (savedStateHandle.contains("deviceType")) {
                __deviceType = savedStateHandle["deviceType"]
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return TroubleshootFragmentArgs(__status, __deviceType)
        }
    }
}
