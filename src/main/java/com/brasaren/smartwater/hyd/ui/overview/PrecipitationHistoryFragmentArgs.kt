/*
 * Carries one required DeviceWeather value for navigation, writing it into a Bundle or
 * SavedStateHandle and rebuilding it from either. Every path checks at runtime whether
 * DeviceWeather implements Parcelable or Serializable and uses the matching store or cast. If it
 * implements neither, the path throws UnsupportedOperationException. Writers and readers share the
 * key "deviceWeather", so that string must match on both sides. Readers reject a missing key or a
 * null value, so the property is never null.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.DeviceWeather
import java.io.Serializable

data class PrecipitationHistoryFragmentArgs(
  val deviceWeather: DeviceWeather
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored through
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(DeviceWeather::class.java)) {
      result.putParcelable("deviceWeather", this.deviceWeather as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceWeather::class.java)) {
      result.putSerializable("deviceWeather", this.deviceWeather as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceWeather::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and branch order, but writes through the handle's generic
   * set call.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeviceWeather::class.java)) {
      result.set("deviceWeather", this.deviceWeather as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceWeather::class.java)) {
      result.set("deviceWeather", this.deviceWeather as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceWeather::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrecipitationHistoryFragmentArgs {
      // Setting the class loader lets the Bundle find this app's DeviceWeather class when it
      // unparcels the stored value.
      bundle.classLoader = PrecipitationHistoryFragmentArgs::class.java.classLoader
      val __deviceWeather : DeviceWeather?
      if (bundle.containsKey("deviceWeather")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceWeather::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceWeather::class.java)) {
          // The untyped get returns whichever form was stored, so one cast covers both Parcelable
          // and Serializable values.
          __deviceWeather = bundle.get("deviceWeather") as DeviceWeather?
        } else {
          throw UnsupportedOperationException(DeviceWeather::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because the property is non-null.
        if (__deviceWeather == null) {
          throw IllegalArgumentException("Argument \"deviceWeather\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so an absent key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"deviceWeather\" is missing and does not have an android:defaultValue")
      }
      return PrecipitationHistoryFragmentArgs(__deviceWeather)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PrecipitationHistoryFragmentArgs {
      val __deviceWeather : DeviceWeather?
      if (savedStateHandle.contains("deviceWeather")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceWeather::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceWeather::class.java)) {
          // There is no class loader step here; the typed get reads the stored object as a
          // nullable DeviceWeather.
          __deviceWeather = savedStateHandle.get<DeviceWeather?>("deviceWeather")
        } else {
          throw UnsupportedOperationException(DeviceWeather::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceWeather == null) {
          throw IllegalArgumentException("Argument \"deviceWeather\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceWeather\" is missing and does not have an android:defaultValue")
      }
      return PrecipitationHistoryFragmentArgs(__deviceWeather)
    }
  }
}
