/*
 * Carries the single isFromQuickAdd flag for the device-type list dialog and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. Both readers fall back to true when the
 * key is absent, so a missing argument agrees with the constructor default.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceTypeListDialogFragmentArgs(
    val isFromQuickAdd: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromQuickAdd", this.isFromQuickAdd)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isFromQuickAdd"] = this.isFromQuickAdd
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceTypeListDialogFragmentArgs {
            bundle.setClassLoader(DeviceTypeListDialogFragmentArgs::class.java.classLoader)
            val __isFromQuickAdd: Boolean
            // An absent key yields true, and a present key is read with getBoolean. For example, a
            // Bundle holding false gives isFromQuickAdd = false.
            if (bundle.containsKey("isFromQuickAdd")) {
                __isFromQuickAdd = bundle.getBoolean("isFromQuickAdd")
            } else {
                __isFromQuickAdd = true
            }
            return DeviceTypeListDialogFragmentArgs(__isFromQuickAdd)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            DeviceTypeListDialogFragmentArgs {
            val __isFromQuickAdd : Boolean?
            if (savedStateHandle.contains("isFromQuickAdd")) {
                __isFromQuickAdd = savedStateHandle["isFromQuickAdd"]
                // A SavedStateHandle can hold the key with a null value, and that case throws
                // instead of falling back to the default.
                if (__isFromQuickAdd == null) {
                    throw IllegalArgumentException("Argument \"isFromQuickAdd\" of type boolean" +
                            " does not support null values")
                }
            } else {
                __isFromQuickAdd = true
            }
            return DeviceTypeListDialogFragmentArgs(__isFromQuickAdd)
        }
    }
}
