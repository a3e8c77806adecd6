/*
 * Carries the run bottom sheet's single required String argument, option, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "option". fromBundle and fromSavedStateHandle
 * read back what toBundle and toSavedStateHandle write, so a round trip yields an equal instance.
 * Both readers reject a missing key or a null value with IllegalArgumentException.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RunBottomSheetDialogFragmentArgs(
    val option: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("option", this.option)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("option", this.option)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RunBottomSheetDialogFragmentArgs {
            bundle.classLoader = RunBottomSheetDialogFragmentArgs::class.java.classLoader
            val __option : String?
            if (bundle.containsKey("option")) {
                __option = bundle.getString("option")
                if (__option == null) {
                    throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
            }
            return RunBottomSheetDialogFragmentArgs(__option)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RunBottomSheetDialogFragmentArgs {
            val __option : String?
            if (savedStateHandle.contains("option")) {
                // Same two-step check as fromBundle, applied to the handle's contents without any
                // class-loader setup.
                __option = savedStateHandle["option"]
                if (__option == null) {
                    throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
            }
            return RunBottomSheetDialogFragmentArgs(__option)
        }
    }
}
