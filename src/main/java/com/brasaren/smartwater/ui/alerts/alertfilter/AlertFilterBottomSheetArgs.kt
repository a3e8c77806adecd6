/*
 * Carries the single required filterList argument of the filter sheet and converts it to and from
 * a Bundle or a SavedStateHandle under the key "filterList". Each conversion checks at runtime
 * whether AlertFilterModel implements Parcelable or Serializable, trying Parcelable first, and
 * throws UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException
 * when the key is absent or holds null, since the argument has no default.
 */
package com.brasaren.smartwater.ui.alerts.alertfilter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.AlertFilterModel
import java.io.Serializable

data class AlertFilterBottomSheetArgs(
  val filterList: AlertFilterModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A model that implements both interfaces is stored with putParcelable, because this branch is
    // tested first.
    if (Parcelable::class.java.isAssignableFrom(AlertFilterModel::class.java)) {
      result.putParcelable("filterList", this.filterList as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlertFilterModel::class.java)) {
      result.putSerializable("filterList", this.filterList as Serializable)
    } else {
      throw UnsupportedOperationException(AlertFilterModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the value under the same key that fromSavedStateHandle reads, so the two round-trip.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AlertFilterModel::class.java)) {
      result.set("filterList", this.filterList as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlertFilterModel::class.java)) {
      result.set("filterList", this.filterList as Serializable)
    } else {
      throw UnsupportedOperationException(AlertFilterModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlertFilterBottomSheetArgs {
      // Set before reading so the bundle can resolve the model class when it unmarshals a
      // Parcelable value.
      bundle.setClassLoader(AlertFilterBottomSheetArgs::class.java.classLoader)
      val __filterList : AlertFilterModel?
      if (bundle.containsKey("filterList")) {
        if (Parcelable::class.java.isAssignableFrom(AlertFilterModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AlertFilterModel::class.java)) {
          // A value of some other type stored under this key fails this cast with
          // ClassCastException instead of reaching the null check below.
          __filterList = bundle.get("filterList") as AlertFilterModel?
          if (__filterList == null) {
            throw IllegalArgumentException("Argument \"filterList\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AlertFilterModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Reached only when the key is absent; a key that is present but holds null throws at the
        // null check above instead.
        throw IllegalArgumentException("Required argument \"filterList\" is missing and does not have an android:defaultValue")
      }
      return AlertFilterBottomSheetArgs(__filterList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertFilterBottomSheetArgs {
      // Same as fromBundle, but reads through SavedStateHandle and has no class loader step.
      val __filterList : AlertFilterModel?
      if (savedStateHandle.contains("filterList")) {
        if (Parcelable::class.java.isAssignableFrom(AlertFilterModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AlertFilterModel::class.java)) {
          __filterList = savedStateHandle.get<AlertFilterModel?>("filterList")
          if (__filterList == null) {
            throw IllegalArgumentException("Argument \"filterList\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(AlertFilterModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterList\" is missing and does not have an android:defaultValue")
      }
      return AlertFilterBottomSheetArgs(__filterList)
    }
  }
}
