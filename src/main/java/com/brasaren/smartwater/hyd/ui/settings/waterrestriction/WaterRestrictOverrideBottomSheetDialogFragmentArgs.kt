/*
 * Carries the one required navigation argument, an array of WaterRestriction, and moves it between
 * this object, a Bundle and a SavedStateHandle under the key waterRestrictList. Both readers
 * reject a missing key and a null value with separate IllegalArgumentException messages, and
 * rebuild a typed array by casting each element.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction

/**
 * Because this is a data class over an Array, equals and hashCode compare the array reference
 * rather than its elements.
 */
data class WaterRestrictOverrideBottomSheetDialogFragmentArgs(
  val waterRestrictList: Array<WaterRestriction>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("waterRestrictList", this.waterRestrictList)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("waterRestrictList", this.waterRestrictList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WaterRestrictOverrideBottomSheetDialogFragmentArgs {
      // Sets the class loader so the parcelable elements can be unmarshalled with this app's
      // classes.
      bundle.setClassLoader(WaterRestrictOverrideBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __waterRestrictList : Array<WaterRestriction>?
      if (bundle.containsKey("waterRestrictList")) {
        val __array = bundle.getParcelableArray("waterRestrictList")
        __waterRestrictList = if (__array != null) {
          // getParcelableArray returns Array<Parcelable>, so each element is cast by index. An
          // element of another type throws ClassCastException, and a 3-element array gives a
          // 3-element result.
          Array<WaterRestriction>(__array.size) { __array[it] as WaterRestriction}
        }
        else  {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"waterRestrictList\" is missing and does not have an android:defaultValue")
      }
      if (__waterRestrictList == null) {
        throw IllegalArgumentException("Argument \"waterRestrictList\" is marked as non-null but was passed a null value.")
      }
      return WaterRestrictOverrideBottomSheetDialogFragmentArgs(__waterRestrictList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        WaterRestrictOverrideBottomSheetDialogFragmentArgs {
      val __waterRestrictList : Array<WaterRestriction>?
      if (savedStateHandle.contains("waterRestrictList")) {
        // The stored value is read back as Array<Parcelable> and copied the same way as in
        // fromBundle.
        val __array = savedStateHandle.get<Array<Parcelable>>("waterRestrictList")
        __waterRestrictList = if (__array != null) {
          Array<WaterRestriction>(__array.size) { __array[it] as WaterRestriction}
        }
        else  {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"waterRestrictList\" is missing and does not have an android:defaultValue")
      }
      if (__waterRestrictList == null) {
        throw IllegalArgumentException("Argument \"waterRestrictList\" is marked as non-null but was passed a null value")
      }
      return WaterRestrictOverrideBottomSheetDialogFragmentArgs(__waterRestrictList)
    }
  }
}
