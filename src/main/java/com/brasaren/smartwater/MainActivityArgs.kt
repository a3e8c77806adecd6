/*
 * Carries an optional deep link URI as navigation arguments and converts it to and from a Bundle
 * or a SavedStateHandle under the key deepLinkUri. Both from-methods give null when the key is
 * absent, so a null value survives a round trip.
 */
package com.brasaren.smartwater

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainActivityArgs(
    val deepLinkUri: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores a null value too, so the key is always present after toBundle.
        result.putString("deepLinkUri", this.deepLinkUri)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deepLinkUri", this.deepLinkUri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = MainActivityArgs::class.java.classLoader
            val deepLinkUri : String?
            if (bundle.containsKey("deepLinkUri")) {
                deepLinkUri = bundle.getString("deepLinkUri")
            } else {
                deepLinkUri = null
            }
            return MainActivityArgs(deepLinkUri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainActivityArgs {
            val deepLinkUri : String?
            if (savedStateHandle.contains("deepLinkUri")) {
                deepLinkUri = savedStateHandle["deepLinkUri"]
            } else {
                deepLinkUri = null
            }
            return MainActivityArgs(deepLinkUri)
        }
    }
}
