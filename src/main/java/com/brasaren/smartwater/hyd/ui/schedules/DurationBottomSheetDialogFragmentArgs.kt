/*
 * Carries the arguments of the duration bottom sheet, a nullable OrderDurationZones and an
 * isSetAll flag, into and out of a Bundle or a SavedStateHandle under the fixed keys
 * "orderDurationZones" and "isSetAll". The writers choose Parcelable or Serializable storage by
 * checking which interface the OrderDurationZones class implements. The readers undo this. The
 * "orderDurationZones" key must be present even when its value is null, and isSetAll falls back to
 * false when its key is absent.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.hyd.data.model.OrderDurationZones
import java.io.Serializable

data class DurationBottomSheetDialogFragmentArgs(
  val orderDurationZones: OrderDurationZones?,
  val isSetAll: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, not the value, so a null orderDurationZones is still written under
    // its key and later read back as null.
    if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
      result.putParcelable("orderDurationZones", this.orderDurationZones as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
      result.putSerializable("orderDurationZones", this.orderDurationZones as Serializable?)
    } else {
      // Reached only when OrderDurationZones implements neither Parcelable nor Serializable. In
      // that case no Bundle can be built from these arguments.
      throw UnsupportedOperationException(OrderDurationZones::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Always written, so a Bundle built here always restores the same flag instead of the false
    // default.
    result.putBoolean("isSetAll", this.isSetAll)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
      // The cast only selects which set overload is used. The stored object stays the same either
      // way.
      result.set("orderDurationZones", this.orderDurationZones as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
      result.set("orderDurationZones", this.orderDurationZones as Serializable?)
    } else {
      throw UnsupportedOperationException(OrderDurationZones::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isSetAll", this.isSetAll)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DurationBottomSheetDialogFragmentArgs {
      // Set before any read so that a Parcelable value can be rebuilt with classes visible to this
      // type's class loader.
      bundle.classLoader = DurationBottomSheetDialogFragmentArgs::class.java.classLoader
      val __orderDurationZones : OrderDurationZones?
      if (bundle.containsKey("orderDurationZones")) {
        if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
          // bundle.get returns the stored object whichever way it was written, so one cast to
          // OrderDurationZones covers both the Parcelable and the Serializable case.
          __orderDurationZones = bundle.get("orderDurationZones") as OrderDurationZones?
        } else {
          throw UnsupportedOperationException(OrderDurationZones::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails here, whereas a key holding null is accepted and gives a null
        // orderDurationZones.
        throw IllegalArgumentException("Required argument \"orderDurationZones\" is missing and does not have an android:defaultValue")
      }
      val __isSetAll : Boolean
      if (bundle.containsKey("isSetAll")) {
        // getBoolean cannot return null, so this path needs no null check.
        __isSetAll = bundle.getBoolean("isSetAll")
      } else {
        // An absent flag means a single-item edit, matching the constructor default.
        __isSetAll = false
      }
      return DurationBottomSheetDialogFragmentArgs(__orderDurationZones, __isSetAll)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DurationBottomSheetDialogFragmentArgs {
      val __orderDurationZones : OrderDurationZones?
      if (savedStateHandle.contains("orderDurationZones")) {
        if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
          __orderDurationZones = savedStateHandle.get<OrderDurationZones?>("orderDurationZones")
        } else {
          throw UnsupportedOperationException(OrderDurationZones::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDurationZones\" is missing and does not have an android:defaultValue")
      }
      val __isSetAll : Boolean?
      if (savedStateHandle.contains("isSetAll")) {
        // A SavedStateHandle can hold null under a key, so the value is read as Boolean? and
        // checked.
        __isSetAll = savedStateHandle["isSetAll"]
        if (__isSetAll == null) {
          // An explicit null is rejected here, while a missing key only falls back to false.
          throw IllegalArgumentException("Argument \"isSetAll\" of type boolean does not support null values")
        }
      } else {
        __isSetAll = false
      }
      return DurationBottomSheetDialogFragmentArgs(__orderDurationZones, __isSetAll)
    }
  }
}
