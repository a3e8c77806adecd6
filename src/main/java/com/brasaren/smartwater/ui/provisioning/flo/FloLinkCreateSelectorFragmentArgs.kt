/*
 * Holds the single isSWS argument of the link/create selector screen, which defaults to false. It
 * converts that argument to and from a Bundle or a SavedStateHandle, using the same key in all
 * four methods.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Type: Fragment
 *
 * Features:
 * - Parcelable: No
 * - Serializable: No
 * - SavedStateHandle saver: Yes
 */
data class FloLinkCreateSelectorFragmentArgs(
    public val isSWS: Boolean = false
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSWS", this.isSWS)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isSWS", this.isSWS)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FloLinkCreateSelectorFragmentArgs {
            bundle.setClassLoader(FloLinkCreateSelectorFragmentArgs::class.java.classLoader)
            val __isSWS : Boolean
            // An absent key yields false; a present key yields the stored value.
            if (bundle.containsKey("isSWS")) {
                __isSWS = bundle.getBoolean("isSWS")
            } else {
                __isSWS = false
            }
            return FloLinkCreateSelectorFragmentArgs(__isSWS)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloLinkCreateSelectorFragmentArgs
            {
            // Read as nullable because the handle's get is untyped. A present key holding null
            // throws IllegalArgumentException, while an absent key falls back to false.
            val __isSWS : Boolean?
            if (savedStateHandle.contains("isSWS")) {
                __isSWS = savedStateHandle["isSWS"]
                if (__isSWS == null) {
                    throw IllegalArgumentException("Argument \"isSWS\" of type boolean does not support null values")
                }
            } else {
                __isSWS = false
            }
            return FloLinkCreateSelectorFragmentArgs(__isSWS)
        }
    }
}
