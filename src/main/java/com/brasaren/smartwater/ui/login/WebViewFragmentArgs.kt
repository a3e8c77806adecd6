/*
 * Carries the two navigation arguments of the web-view screen, a url and a migration-flow flag,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "url" and
 * "isMigrationFlow". The to-methods always write both keys. The from-methods read a key only when
 * it is present and otherwise fall back to the same defaults the constructor declares. A round
 * trip therefore returns an equal instance, and a missing key yields the default rather than an
 * error.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String = "www.company.example",
    val isMigrationFlow: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("isMigrationFlow", this.isMigrationFlow)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        result.set("isMigrationFlow", this.isMigrationFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            val __url: String
            if (bundle.containsKey("url")) {
                // A key that is present but holds null is rejected; only an absent key falls back
                // to the default url.
                __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = "www.company.example"
            }
            val __isMigrationFlow: Boolean
            if (bundle.containsKey("isMigrationFlow")) {
                // When the key is present, its boolean is read as stored.
                __isMigrationFlow = bundle.getBoolean("isMigrationFlow")
            } else {
                __isMigrationFlow = false
            }
            return WebViewFragmentArgs(__url, __isMigrationFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
            val __url: String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle.get<String>("url")
                // A present key holding null throws here, just as in fromBundle.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                __url = "www.company.example"
            }
            val __isMigrationFlow: Boolean?
            if (savedStateHandle.contains("isMigrationFlow")) {
                __isMigrationFlow = savedStateHandle.get<Boolean>("isMigrationFlow")
                // get returns a nullable Boolean, so a stored null must be rejected explicitly
                // before it reaches the non-null constructor parameter.
                if (__isMigrationFlow == null) {
                    throw IllegalArgumentException("Argument \"isMigrationFlow\" of type boolean does not support null values")
                }
            } else {
                __isMigrationFlow = false
            }
            return WebViewFragmentArgs(__url, __isMigrationFlow)
        }
    }
}
