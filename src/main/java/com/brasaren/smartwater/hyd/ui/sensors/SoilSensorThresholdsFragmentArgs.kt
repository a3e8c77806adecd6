/*
 * Carries the three required arguments of the thresholds screen (a zone, a device id and an array
 * of soil sensors) between a typed object and a Bundle or SavedStateHandle. toBundle and
 * toSavedStateHandle write each value under the keys "zone", "deviceId" and "soilSensors", and
 * fromBundle and fromSavedStateHandle read those same keys back, so the key strings must match in
 * both directions. All three arguments are required: a missing key or a null value makes the
 * readers throw IllegalArgumentException.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import java.io.Serializable

data class SoilSensorThresholdsFragmentArgs(
  public val zone: Zone,
  public val deviceId: String,
  public val soilSensors: Array<SoilSensor>,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a Zone class that implements both interfaces is stored
    // as Parcelable. The test is on the declared class, not on the runtime value, so the branch is
    // the same for every call.
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putParcelable("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putSerializable("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("deviceId", this.deviceId)
    // putParcelableArray accepts this Array<SoilSensor>, so SoilSensor is a Parcelable type. The
    // array needs no type check, unlike the zone.
    result.putParcelableArray("soilSensors", this.soilSensors)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      result.set("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.set("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("deviceId", this.deviceId)
    // SavedStateHandle keeps the array object as given, and fromSavedStateHandle later reads it
    // back as Array<Parcelable>.
    result.set("soilSensors", this.soilSensors)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SoilSensorThresholdsFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel the app's own Zone and
      // SoilSensor classes.
      bundle.classLoader = SoilSensorThresholdsFragmentArgs::class.java.classLoader
      val __zone : Zone?
      if (bundle.containsKey("zone")) {
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java) ||
            Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          // bundle.get returns whichever form was stored, Parcelable or Serializable, and the cast
          // to Zone? accepts either form.
          __zone = bundle.get("zone") as Zone?
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__zone == null) {
          throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
      }
      val __deviceId : String?
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getString("deviceId")
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __soilSensors : Array<SoilSensor>?
      if (bundle.containsKey("soilSensors")) {
        // A parcelable array comes back as Array<Parcelable>, not Array<SoilSensor>. Each element
        // is cast into a new list and rebuilt as a typed array. For example, a stored array of 3
        // sensors gives a list of capacity 3 and then a 3-element Array<SoilSensor>. An element of
        // any other type throws ClassCastException.
        val __array = bundle.getParcelableArray("soilSensors")
        if (__array != null) {
          val __copy = ArrayList<SoilSensor>(__array.size)
          for (it in __array) {
            __copy.add(it as SoilSensor)
          }
          @Suppress("UNCHECKED_CAST")
          __soilSensors = __copy.toTypedArray() as Array<SoilSensor>
        } else {
          __soilSensors = null
        }
        if (__soilSensors == null) {
          throw IllegalArgumentException("Argument \"soilSensors\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
      }
      return SoilSensorThresholdsFragmentArgs(__zone, __deviceId, __soilSensors)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SoilSensorThresholdsFragmentArgs {
      val __zone : Zone?
      if (savedStateHandle.contains("zone")) {
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java) ||
            Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          __zone = savedStateHandle["zone"]
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__zone == null) {
          throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
      }
      val __deviceId : String?
      if (savedStateHandle.contains("deviceId")) {
        __deviceId = savedStateHandle["deviceId"]
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __soilSensors : Array<SoilSensor>?
      if (savedStateHandle.contains("soilSensors")) {
        // This uses the same per-element rebuild as fromBundle, because the stored value is read
        // back only as Array<Parcelable>.
        val __array = savedStateHandle.get<Array<Parcelable>>("soilSensors")
        if (__array != null) {
          val __copy = ArrayList<SoilSensor>(__array.size)
          for (it in __array) {
            __copy.add(it as SoilSensor)
          }
          @Suppress("UNCHECKED_CAST")
          __soilSensors = __copy.toTypedArray() as Array<SoilSensor>
        } else {
          __soilSensors = null
        }
        if (__soilSensors == null) {
          throw IllegalArgumentException("Argument \"soilSensors\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
      }
      return SoilSensorThresholdsFragmentArgs(__zone, __deviceId, __soilSensors)
    }
  }
}
