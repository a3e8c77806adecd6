/*
 * Holds the sheet's two navigation arguments, a nullable OrderDurationZones and an isSetAll flag
 * that defaults to false, and converts them to and from a Bundle or a SavedStateHandle. Writing
 * chooses Parcelable or Serializable storage by testing the OrderDurationZones class at runtime,
 * and throws if it is neither. Reading requires the "orderDurationZones" key to be present even
 * though its value may be null, while a missing "isSetAll" key yields false.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.brasaren.smartwater.hyd.data.model.OrderDurationZones

import java.io.Serializable

public data class BottomSheetOrderDurationDialogFragmentArgs(
  public val orderDurationZones: OrderDurationZones?,
  public val isSetAll: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the class, not the value, so a null orderDurationZones is still written
    // under its key and satisfies the presence check when read back.
    if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
      result.putParcelable("orderDurationZones", this.orderDurationZones as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
      result.putSerializable("orderDurationZones", this.orderDurationZones as Serializable?)
    } else {
      throw UnsupportedOperationException(OrderDurationZones::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isSetAll", this.isSetAll)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BottomSheetOrderDurationDialogFragmentArgs {
      // Setting this class loader lets the bundle unparcel OrderDurationZones objects from the
      // app's own classes.
      bundle.setClassLoader(BottomSheetOrderDurationDialogFragmentArgs::class.java.getClassLoader())
      val __orderDurationZones : OrderDurationZones?
      if (bundle.containsKey("orderDurationZones")) {
        if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
          // A stored null passes through as null. Only a missing key is treated as an error.
          __orderDurationZones = bundle.get("orderDurationZones") as OrderDurationZones?
        } else {
          throw UnsupportedOperationException(OrderDurationZones::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDurationZones\" is missing and does not have an android:defaultValue")
      }
      val __isSetAll : Boolean
      if (bundle.containsKey("isSetAll")) {
        __isSetAll = bundle.getBoolean("isSetAll")
      } else {
        // A missing key falls back to the same default as the constructor parameter.
        __isSetAll = false
      }
      return BottomSheetOrderDurationDialogFragmentArgs(__orderDurationZones, __isSetAll)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BottomSheetOrderDurationDialogFragmentArgs {
      val __orderDurationZones : OrderDurationZones?
      if (savedStateHandle.contains("orderDurationZones")) {
        if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
          __orderDurationZones = savedStateHandle.get<Any?>("orderDurationZones") as OrderDurationZones?
        } else {
          throw UnsupportedOperationException(OrderDurationZones::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDurationZones\" is missing and does not have an android:defaultValue")
      }
      val __isSetAll : Boolean?
      if (savedStateHandle.contains("isSetAll")) {
        __isSetAll = savedStateHandle["isSetAll"]
        // Unlike the Bundle path, where getBoolean returns false for an unusable entry, a key
        // stored here with a null value is rejected.
        if (__isSetAll == null) {
          throw IllegalArgumentException("Argument \"isSetAll\" of type boolean does not support null values")
        }
      } else {
        __isSetAll = false
      }
      return BottomSheetOrderDurationDialogFragmentArgs(__orderDurationZones, __isSetAll)
    }
  }
}
