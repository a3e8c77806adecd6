/*
 * Carries the nullable title and description handed to the micro-leak-test interrupted screen, and
 * moves them to and from a Bundle or a SavedStateHandle under the keys "title" and "description".
 * The to-methods always write both keys, so a null value is stored as a key that is present but
 * holds null. The from-methods only check that each key exists, so a stored null comes back as
 * null, while a missing key throws IllegalArgumentException. The key strings must match on both
 * sides, or reading fails.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MicroLeakTestInterruptedFragmentArgs(
        val title: String?,
        val description: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MicroLeakTestInterruptedFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // that anything unparcelled from the bundle is resolved against the app's classes.
            bundle.classLoader = MicroLeakTestInterruptedFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }

            return MicroLeakTestInterruptedFragmentArgs(__title, __description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MicroLeakTestInterruptedFragmentArgs {
            // This follows the same presence-only rule as fromBundle. A handle that contains
            // "description" with a null value still produces an instance, with description set to
            // null.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val __description : String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }

            return MicroLeakTestInterruptedFragmentArgs(__title, __description)
        }
    }
}
