/*
 * Carries the manual run overview's one required argument, duid, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "duid". Both readers throw IllegalArgumentException
 * when the key is missing or its value is null, so a built instance always has a non-null duid.
 * toBundle and fromBundle use the same key, so a round trip gives back an equal object.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ManualRunOverviewFragmentArgs(
    val duid: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("duid", this.duid)
        return result
    }

    @Suppress("DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("duid", this.duid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManualRunOverviewFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ManualRunOverviewFragmentArgs::class.java.classLoader
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return ManualRunOverviewFragmentArgs(__duid)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManualRunOverviewFragmentArgs {
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                // The stored value is read as a String; a null here fails at once instead of
                // reaching the constructor.
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            return ManualRunOverviewFragmentArgs(__duid)
        }
    }
}
