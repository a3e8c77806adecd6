/*
 * Carries the single isSWS flag to the landing screen and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "isSWS". The write and read sides must keep that key
 * identical, and an absent key reads back as false.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloProvisioningLandingFragmentArgs(
    val isSWS: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSWS", this.isSWS)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isSWS", this.isSWS)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloProvisioningLandingFragmentArgs {
            bundle.classLoader = FloProvisioningLandingFragmentArgs::class.java.classLoader
            val isSWS =
                if (bundle.containsKey("isSWS")) {
                    bundle.getBoolean("isSWS")
                } else {
                    false
                }
            return FloProvisioningLandingFragmentArgs(isSWS)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloProvisioningLandingFragmentArgs {
            val isSWS: Boolean = if(savedStateHandle.contains("isSWS")) {
                // A key that is present but mapped to null throws, unlike an absent key, which
                // falls back to false.
                savedStateHandle["isSWS"] ?: throw IllegalArgumentException("Argument \"isSWS\" of type boolean does not support null values")
            } else {
                false
            }
            return FloProvisioningLandingFragmentArgs(isSWS)
        }
    }
}
