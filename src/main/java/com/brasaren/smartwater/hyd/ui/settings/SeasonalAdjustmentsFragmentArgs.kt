/*
 * Wraps the arguments for the seasonal adjustments screen, a HydDevice object and a duid string,
 * and converts them to and from a Bundle or a SavedStateHandle. A HydDevice is stored as
 * Parcelable if its class implements that interface, otherwise as Serializable, and if it
 * implements neither, every method throws UnsupportedOperationException. The same choice is made
 * in all four methods. Reading requires both keys to be present with non-null values. The key
 * strings hydDevice and duid are shared by the writers and readers and must match.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import java.io.Serializable

data class SeasonalAdjustmentsFragmentArgs(
  val hydDevice: HydDevice,
  val duid: String
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both interfaces is always written as
    // Parcelable; the check is made on the declared class HydDevice, not on the runtime object.
    if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
      result.putParcelable("hydDevice", this.hydDevice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
      result.putSerializable("hydDevice", this.hydDevice as Serializable)
    } else {
      throw UnsupportedOperationException(HydDevice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("duid", this.duid)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
      result["hydDevice"] = this.hydDevice as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
      result["hydDevice"] = this.hydDevice as Serializable
    } else {
      throw UnsupportedOperationException(HydDevice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result["duid"] = this.duid
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromBundle(bundle: Bundle): SeasonalAdjustmentsFragmentArgs {
      // The class loader is set before reading so that the Parcelable or Serializable device
      // object can be rebuilt from the Bundle.
      bundle.classLoader = SeasonalAdjustmentsFragmentArgs::class.java.classLoader
      val __hydDevice : HydDevice?
      if (bundle.containsKey("hydDevice")) {
        if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java) ||
            Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
          // The untyped get returns whatever was stored; the cast to HydDevice? throws
          // ClassCastException if the key holds an object of another type, and that exception is
          // not turned into an IllegalArgumentException.
          __hydDevice = bundle.get("hydDevice") as HydDevice?
        } else {
          throw UnsupportedOperationException(HydDevice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__hydDevice == null) {
          throw IllegalArgumentException("Argument \"hydDevice\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hydDevice\" is missing and does not have an android:defaultValue")
      }
      val __duid : String?
      if (bundle.containsKey("duid")) {
        __duid = bundle.getString("duid")
        if (__duid == null) {
          throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      return SeasonalAdjustmentsFragmentArgs(__hydDevice, __duid)
    }

    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SeasonalAdjustmentsFragmentArgs {
      // Follows the same order of checks as fromBundle: first presence, then type support, then
      // null, so a missing key is reported before an unsupported class.
      val __hydDevice : HydDevice?
      if (savedStateHandle.contains("hydDevice")) {
        if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java) ||
            Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
          __hydDevice = savedStateHandle.get<HydDevice?>("hydDevice")
        } else {
          throw UnsupportedOperationException(HydDevice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__hydDevice == null) {
          throw IllegalArgumentException("Argument \"hydDevice\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hydDevice\" is missing and does not have an android:defaultValue")
      }
      val __duid : String?
      if (savedStateHandle.contains("duid")) {
        __duid = savedStateHandle["duid"]
        if (__duid == null) {
          throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      // Both values are known to be non-null after the checks above, so Kotlin smart-casts them to
      // the non-null constructor parameters.
      return SeasonalAdjustmentsFragmentArgs(__hydDevice, __duid)
    }
  }
}
