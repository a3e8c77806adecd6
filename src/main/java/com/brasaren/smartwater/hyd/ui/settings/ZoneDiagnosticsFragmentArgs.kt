/*
 * Carries the single required duid argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "duid". Both readers throw IllegalArgumentException when the key
 * is absent or holds null, so every instance holds a non-null duid. Output from toBundle reads
 * back through fromBundle unchanged.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ZoneDiagnosticsFragmentArgs(
    val duid: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("duid", this.duid)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("duid", this.duid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZoneDiagnosticsFragmentArgs {
            // Makes the bundle unparcel its values with this class's loader before the key is
            // read.
            bundle.setClassLoader(ZoneDiagnosticsFragmentArgs::class.java.classLoader)
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return ZoneDiagnosticsFragmentArgs(__duid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZoneDiagnosticsFragmentArgs {
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return ZoneDiagnosticsFragmentArgs(__duid)
        }
    }
}
