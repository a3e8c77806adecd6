/*
 * Carries the two required strings clientId and destination for the firmware update step and
 * converts them to and from a Bundle or a SavedStateHandle under the same keys. Writing goes
 * through toBundle or toSavedStateHandle; reading goes through the companion's fromBundle or
 * fromSavedStateHandle, which accept a value only when its key is present and non-null and
 * otherwise throw IllegalArgumentException. The key strings in all four methods must stay
 * identical or a round trip fails.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NabLyhUpdateFirmwareFragmentArgs(
    val clientId: String,
    val destination: String
) : NavArgs {
    /**
     * Returns a new Bundle on each call, written under the keys fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("destination", this.destination)
        return result
    }

    /**
     * Returns a new SavedStateHandle holding both values under the keys fromSavedStateHandle
     * expects.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clientId", this.clientId)
        result.set("destination", this.destination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NabLyhUpdateFirmwareFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = NabLyhUpdateFirmwareFragmentArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            // Both values are proven non-null here, so smart casts let them pass as String.
            return NabLyhUpdateFirmwareFragmentArgs(__clientId, __destination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NabLyhUpdateFirmwareFragmentArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle["destination"]
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return NabLyhUpdateFirmwareFragmentArgs(__clientId, __destination)
        }
    }
}
