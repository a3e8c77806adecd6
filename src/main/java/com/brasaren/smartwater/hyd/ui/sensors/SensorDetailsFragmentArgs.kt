/*
 * Carries the three required arguments of the sensor details screen (a soil sensor, a device id
 * string and the sensor names already in use) to and from a Bundle or a SavedStateHandle under the
 * fixed keys "soilSensor", "duid" and "currentSensorNames". Each writer and its reader must use
 * the same keys, because a renamed key makes the reader throw for a missing argument. The sensor
 * is stored as Parcelable when its class implements Parcelable, or as Serializable otherwise. Any
 * other class fails with UnsupportedOperationException on every path. The readers have no
 * defaults: every argument must be present and non-null.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import java.io.Serializable

data class SensorDetailsFragmentArgs(
  val soilSensor: SoilSensor,
  val duid: String,
  val currentSensorNames: Array<String>
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is written as
    // Parcelable. The test is on the declared SoilSensor class, not on the runtime object.
    if (Parcelable::class.java.isAssignableFrom(SoilSensor::class.java)) {
      result.putParcelable("soilSensor", this.soilSensor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SoilSensor::class.java)) {
      result.putSerializable("soilSensor", this.soilSensor as Serializable)
    } else {
      throw UnsupportedOperationException(SoilSensor::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("duid", this.duid)
    result.putStringArray("currentSensorNames", this.currentSensorNames)
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, so
   * fromSavedStateHandle can read back exactly what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SoilSensor::class.java)) {
      result.set("soilSensor", this.soilSensor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SoilSensor::class.java)) {
      result.set("soilSensor", this.soilSensor as Serializable)
    } else {
      throw UnsupportedOperationException(SoilSensor::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("duid", this.duid)
    result.set("currentSensorNames", this.currentSensorNames)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SensorDetailsFragmentArgs {
      // Setting the class loader lets the bundle unparcel the app's SoilSensor class when the
      // value is read below.
      bundle.setClassLoader(SensorDetailsFragmentArgs::class.java.classLoader)
      val __soilSensor : SoilSensor?
      if (bundle.containsKey("soilSensor")) {
        if (Parcelable::class.java.isAssignableFrom(SoilSensor::class.java) ||
            Serializable::class.java.isAssignableFrom(SoilSensor::class.java)) {
          // bundle.get returns the value in whichever form it was stored, so one cast covers both
          // the Parcelable and the Serializable case.
          __soilSensor = bundle.get("soilSensor") as SoilSensor?
        } else {
          throw UnsupportedOperationException(SoilSensor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from the absent-key
        // case below.
        if (__soilSensor == null) {
          throw IllegalArgumentException("Argument \"soilSensor\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"soilSensor\" is missing and does not have an android:defaultValue")
      }
      val __duid : String?
      if (bundle.containsKey("duid")) {
        // getString returns null both for a stored null and for a value of another type, so either
        // case ends in the exception below.
        __duid = bundle.getString("duid")
        if (__duid == null) {
          throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      val __currentSensorNames : Array<String>?
      if (bundle.containsKey("currentSensorNames")) {
        // As with duid, a stored value that is not a String array reads as null and is rejected.
        __currentSensorNames = bundle.getStringArray("currentSensorNames")
        if (__currentSensorNames == null) {
          throw IllegalArgumentException("Argument \"currentSensorNames\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentSensorNames\" is missing and does not have an android:defaultValue")
      }
      return SensorDetailsFragmentArgs(__soilSensor, __duid, __currentSensorNames)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SensorDetailsFragmentArgs {
      val __soilSensor : SoilSensor?
      if (savedStateHandle.contains("soilSensor")) {
        if (Parcelable::class.java.isAssignableFrom(SoilSensor::class.java) ||
            Serializable::class.java.isAssignableFrom(SoilSensor::class.java)) {
          // The value is read untyped and then cast. A stored value of the wrong type throws
          // ClassCastException here rather than IllegalArgumentException.
          __soilSensor = savedStateHandle.get<Any?>("soilSensor") as SoilSensor?
        } else {
          throw UnsupportedOperationException(SoilSensor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__soilSensor == null) {
          throw IllegalArgumentException("Argument \"soilSensor\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"soilSensor\" is missing and does not have an android:defaultValue")
      }
      val __duid : String?
      if (savedStateHandle.contains("duid")) {
        __duid = savedStateHandle.get<Any?>("duid") as String?
        if (__duid == null) {
          throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      val __currentSensorNames : Array<String>?
      if (savedStateHandle.contains("currentSensorNames")) {
        // Unlike the Bundle path, a value of the wrong type fails this cast with
        // ClassCastException instead of reading as null.
        __currentSensorNames = savedStateHandle.get<Any?>("currentSensorNames") as Array<String>?
        if (__currentSensorNames == null) {
          throw IllegalArgumentException("Argument \"currentSensorNames\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentSensorNames\" is missing and does not have an android:defaultValue")
      }
      return SensorDetailsFragmentArgs(__soilSensor, __duid, __currentSensorNames)
    }
  }
}
