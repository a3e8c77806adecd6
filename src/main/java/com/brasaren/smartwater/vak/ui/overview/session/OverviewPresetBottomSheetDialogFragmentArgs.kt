/*
 * Converts the two navigation arguments, a units string and a VakSession, between a typed object
 * and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write both values
 * under the keys "units" and "vakSession", and fromBundle and fromSavedStateHandle read them back
 * under the same keys, so the writing and reading sides must agree on them. The session is stored
 * as Parcelable if VakSession implements it, otherwise as Serializable, and otherwise the call
 * throws UnsupportedOperationException. Reading throws IllegalArgumentException when either key is
 * absent or maps to null.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.vak.VakSession
import java.io.Serializable

data class OverviewPresetBottomSheetDialogFragmentArgs(
  val units: String,
  val vakSession: VakSession
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("units", this.units)
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable. The test is on the class rather than the instance, so every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(VakSession::class.java)) {
      result.putParcelable("vakSession", this.vakSession as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VakSession::class.java)) {
      result.putSerializable("vakSession", this.vakSession as Serializable)
    } else {
      throw UnsupportedOperationException(VakSession::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("units", this.units)
    if (Parcelable::class.java.isAssignableFrom(VakSession::class.java)) {
      result.set("vakSession", this.vakSession as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VakSession::class.java)) {
      result.set("vakSession", this.vakSession as Serializable)
    } else {
      throw UnsupportedOperationException(VakSession::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OverviewPresetBottomSheetDialogFragmentArgs {
      // The bundle's class loader is set to this class's loader before the VakSession value is
      // read out of it.
      bundle.setClassLoader(OverviewPresetBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __units : String?
      if (bundle.containsKey("units")) {
        __units = bundle.getString("units")
        // Having the key is not enough: a key that maps to null also fails, so both a missing
        // value and a null value end in IllegalArgumentException.
        if (__units == null) {
          throw IllegalArgumentException("Argument \"units\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue")
      }
      val __vakSession : VakSession?
      if (bundle.containsKey("vakSession")) {
        if (Parcelable::class.java.isAssignableFrom(VakSession::class.java) ||
            Serializable::class.java.isAssignableFrom(VakSession::class.java)) {
          // bundle.get returns whatever object was stored under the key, so a non-null value of
          // another type fails this cast with ClassCastException.
          __vakSession = bundle.get("vakSession") as VakSession?
        } else {
          throw UnsupportedOperationException(VakSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__vakSession == null) {
          throw IllegalArgumentException("Argument \"vakSession\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vakSession\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only after both values have passed their null checks, so the
      // constructor always receives non-null arguments.
      return OverviewPresetBottomSheetDialogFragmentArgs(__units, __vakSession)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OverviewPresetBottomSheetDialogFragmentArgs {
      val __units : String?
      if (savedStateHandle.contains("units")) {
        __units = savedStateHandle["units"]
        if (__units == null) {
          throw IllegalArgumentException("Argument \"units\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue")
      }
      val __vakSession : VakSession?
      if (savedStateHandle.contains("vakSession")) {
        if (Parcelable::class.java.isAssignableFrom(VakSession::class.java) ||
            Serializable::class.java.isAssignableFrom(VakSession::class.java)) {
          __vakSession = savedStateHandle.get<VakSession>("vakSession")
        } else {
          throw UnsupportedOperationException(VakSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This mirrors the Bundle path: a key that is present but holds null is rejected just like
        // a missing key.
        if (__vakSession == null) {
          throw IllegalArgumentException("Argument \"vakSession\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vakSession\" is missing and does not have an android:defaultValue")
      }
      return OverviewPresetBottomSheetDialogFragmentArgs(__units, __vakSession)
    }
  }
}
