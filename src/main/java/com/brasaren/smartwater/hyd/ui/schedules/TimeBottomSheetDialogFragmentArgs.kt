/*
 * Holds the sheet's single required "option" string and converts it to and from a Bundle or a
 * SavedStateHandle under the key "option". Both factory methods throw IllegalArgumentException
 * when the key is missing or its value is null, so any instance they build has a non-null option.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TimeBottomSheetDialogFragmentArgs(
    val option: String
) : NavArgs {
    /**
     * Writes option under the same key that fromBundle reads.
     */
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
        fun fromBundle(bundle: Bundle): TimeBottomSheetDialogFragmentArgs {
            // Sets this class's class loader on the bundle before any values are read from it.
            bundle.classLoader = TimeBottomSheetDialogFragmentArgs::class.java.classLoader
            val __option : String?
            if (bundle.containsKey("option")) {
                __option = bundle.getString("option")
                if (__option == null) {
                    throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
            }
            return TimeBottomSheetDialogFragmentArgs(__option)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TimeBottomSheetDialogFragmentArgs {
            val __option : String?
            if (savedStateHandle.contains("option")) {
                // The stored value is returned with the type the declaration expects, String?, and
                // then checked for null as in fromBundle.
                __option = savedStateHandle["option"]
                if (__option == null) {
                    throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
            }
            return TimeBottomSheetDialogFragmentArgs(__option)
        }
    }
}
