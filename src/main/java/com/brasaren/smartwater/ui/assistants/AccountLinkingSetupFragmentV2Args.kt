/*
 * Holds the two navigation arguments of the linking screen, "assistant" and "deviceType", and
 * converts them to and from a Bundle or a SavedStateHandle. Both reading paths follow one rule: a
 * missing key falls back to "google" or "vak", while a key that is present with a null value
 * throws IllegalArgumentException. A caller can therefore leave an argument out but never clear
 * it.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountLinkingSetupFragmentV2Args(
    val assistant: String = "google",
    val deviceType: String = "vak"
) : NavArgs {
    /**
     * The keys written here must match the keys that fromBundle and fromSavedStateHandle read, or
     * a round trip would quietly yield the defaults instead of the stored values.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("assistant", this.assistant)
        result.putString("deviceType", this.deviceType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("assistant", this.assistant)
        result.set("deviceType", this.deviceType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountLinkingSetupFragmentV2Args {
            // The class loader is set before any value is read so the bundle unpacks its contents
            // with the loader of this class.
            bundle.setClassLoader(AccountLinkingSetupFragmentV2Args::class.java.classLoader)
            val __assistant : String?
            if (bundle.containsKey("assistant")) {
                __assistant = bundle.getString("assistant")
                if (__assistant == null) {
                    throw IllegalArgumentException("Argument \"assistant\" is marked as non-null but was passed a null value.")
                }
            } else {
                __assistant = "google"
            }
            val __deviceType : String?
            if (bundle.containsKey("deviceType")) {
                __deviceType = bundle.getString("deviceType")
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __deviceType = "vak"
            }
            return AccountLinkingSetupFragmentV2Args(__assistant, __deviceType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountLinkingSetupFragmentV2Args {
            // The same rules as fromBundle apply here; for example, a handle holding only
            // "deviceType" set to "x" yields assistant "google" and deviceType "x".
            val __assistant : String?
            if (savedStateHandle.contains("assistant")) {
                __assistant = savedStateHandle["assistant"]
                if (__assistant == null) {
                    throw IllegalArgumentException("Argument \"assistant\" is marked as non-null but was passed a null value")
                }
            } else {
                __assistant = "google"
            }
            val __deviceType : String?
            if (savedStateHandle.contains("deviceType")) {
                __deviceType = savedStateHandle["deviceType"]
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                __deviceType = "vak"
            }
            return AccountLinkingSetupFragmentV2Args(__assistant, __deviceType)
        }
    }
}
