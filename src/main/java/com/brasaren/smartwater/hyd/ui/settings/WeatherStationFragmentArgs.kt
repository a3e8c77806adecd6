/*
 * Holds the weather-station screen's two arguments, a device id and a nullable station list, and
 * converts them to and from a Bundle or a SavedStateHandle. Both directions use the keys
 * "deviceId" and "data", the same ones WeatherFragmentDirections writes. Reading needs both keys
 * present. deviceId must be non-null, while data may be stored as null. A missing key or a null
 * deviceId throws IllegalArgumentException.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import java.io.Serializable

data class WeatherStationFragmentArgs(
  val deviceId: String,
  val `data`: WeatherStationsList?
) : NavArgs {
  /**
   * The result has the same layout the navigation action produces, so fromBundle(args.toBundle())
   * gives back equal args.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceId", this.deviceId)
    // Parcelable is checked before Serializable. A null list is stored as a null value, so the key
    // still exists.
    if (Parcelable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(WeatherStationsList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This writes the same two keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceId", this.deviceId)
    if (Parcelable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(WeatherStationsList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WeatherStationFragmentArgs {
      // The fragment's class loader is set so a Parcelable station list can be rebuilt when the
      // Bundle is unparcelled.
      bundle.setClassLoader(WeatherStationFragmentArgs::class.java.getClassLoader())
      val __deviceId : String?
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getString("deviceId")
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __data : WeatherStationsList?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(WeatherStationsList::class.java) ||
            Serializable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
          // The cast expects the "data" value to be a WeatherStationsList; a value of any other
          // type throws ClassCastException here.
          __data = bundle.get("data") as WeatherStationsList?
        } else {
          throw UnsupportedOperationException(WeatherStationsList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return WeatherStationFragmentArgs(__deviceId, __data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WeatherStationFragmentArgs {
      val __deviceId : String?
      if (savedStateHandle.contains("deviceId")) {
        __deviceId = savedStateHandle["deviceId"]
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __data : WeatherStationsList?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(WeatherStationsList::class.java) ||
            Serializable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
          // The value's type is inferred from __data, so no explicit cast appears at this read.
          __data = savedStateHandle["data"]
        } else {
          throw UnsupportedOperationException(WeatherStationsList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return WeatherStationFragmentArgs(__deviceId, __data)
    }
  }
}
