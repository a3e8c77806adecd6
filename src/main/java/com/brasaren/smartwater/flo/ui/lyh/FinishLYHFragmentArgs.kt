/*
 * Carries three required strings (nickname, serialNumber, deviceType) for a navigation destination
 * and converts them to and from a Bundle or a SavedStateHandle under the same key names. The two
 * writer methods store each property under its own name, and the two companion factories read them
 * back by those keys. The factories throw IllegalArgumentException when any key is absent or holds
 * null, so a read either restores all three values or fails. Writers and readers must keep
 * identical key strings, or a round trip breaks.
 */
package com.brasaren.smartwater.flo.ui.lyh

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three properties are non-null, and the factories below enforce this because a Bundle or
 * SavedStateHandle can omit a key or store null under it.
 */
data class FinishLYHFragmentArgs(
    val nickname: String,
    val serialNumber: String,
    val deviceType: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones fromBundle reads; renaming a key on one side only
        // makes fromBundle throw the missing-argument error.
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys as toBundle, so fromSavedStateHandle accepts a handle built here
        // exactly as fromBundle accepts a bundle.
        result.set("nickname", this.nickname)
        result.set("serialNumber", this.serialNumber)
        result.set("deviceType", this.deviceType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FinishLYHFragmentArgs {
            // The class loader is set before any get call, so the bundle uses this class's loader
            // when it unpacks its contents.
            bundle.classLoader = FinishLYHFragmentArgs::class.java.classLoader
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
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
            val __deviceType : String?
            if (bundle.containsKey("deviceType")) {
                __deviceType = bundle.getString("deviceType")
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three checks have passed, so the nullable locals
            // are smart-cast to String for the constructor.
            return FinishLYHFragmentArgs(__nickname, __serialNumber, __deviceType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FinishLYHFragmentArgs {
            // Follows the same per-key order and messages as fromBundle, without the class loader
            // step, and reads through the handle's typed get.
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
            val __deviceType : String?
            if (savedStateHandle.contains("deviceType")) {
                __deviceType = savedStateHandle["deviceType"]
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return FinishLYHFragmentArgs(__nickname, __serialNumber, __deviceType)
        }
    }
}
