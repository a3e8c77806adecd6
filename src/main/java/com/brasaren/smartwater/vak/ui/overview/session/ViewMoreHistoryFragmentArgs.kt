/*
 * Carries the one required clientId argument of the view-more-history screen between a Bundle or a
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write the value under the
 * key "clientId", and the companion readers look for that same key, so renaming it on only one
 * side breaks the round trip.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ViewMoreHistoryFragmentArgs(
    val clientId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clientId", this.clientId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewMoreHistoryFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(ViewMoreHistoryFragmentArgs::class.java.getClassLoader())
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            return ViewMoreHistoryFragmentArgs(__clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewMoreHistoryFragmentArgs {
            // Applies the same missing-or-null checks as fromBundle, reading from the handle's
            // entries instead.
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            return ViewMoreHistoryFragmentArgs(__clientId)
        }
    }
}
