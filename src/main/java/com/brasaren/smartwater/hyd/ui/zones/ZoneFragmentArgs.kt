/*
 * Converts the arguments of a zone screen to and from a Bundle or a SavedStateHandle: a title, a
 * zone, a device id, an optional soil sensor array and three flags. The two writers store each
 * value under a fixed string key, and the two readers look values up by those same keys, so a
 * renamed key must change on both sides. Title, zone and deviceId must be present and non-null,
 * and the soilSensors key must be present but its value may be null. Missing flag keys fall back
 * to false. The zone is stored as Parcelable if its class implements that, else as Serializable,
 * else an UnsupportedOperationException is thrown.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import java.io.Serializable

/**
 * The data class equals and hashCode compare soilSensors by array identity, so two instances
 * holding distinct arrays with equal contents are not equal.
 */
data class ZoneFragmentArgs(
  val title: String,
  val zone: Zone,
  val deviceId: String,
  val soilSensors: Array<SoilSensor>?,
  val isConfiguring: Boolean = false,
  val isRainSensorEnabled: Boolean = false,
  val isFlowMeterEnabled: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // The check is on Zone's class, not on the value, so every call takes the same branch;
    // Parcelable wins when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putParcelable("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putSerializable("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("deviceId", this.deviceId)
    result.putBoolean("isConfiguring", this.isConfiguring)
    // A null array is still written under the key, so fromBundle finds the key and returns null
    // instead of throwing.
    result.putParcelableArray("soilSensors", this.soilSensors)
    result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
    result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
    return result
  }

  /**
   * Uses the same keys as toBundle, so the result can be read back by fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      result.set("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.set("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("deviceId", this.deviceId)
    result.set("isConfiguring", this.isConfiguring)
    result.set("soilSensors", this.soilSensors)
    result.set("isRainSensorEnabled", this.isRainSensorEnabled)
    result.set("isFlowMeterEnabled", this.isFlowMeterEnabled)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZoneFragmentArgs {
      // Bundles that hold Parcelable or Serializable values of app classes such as Zone and
      // SoilSensor need a class loader that can find those classes when the values are unpacked.
      bundle.setClassLoader(ZoneFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __zone : Zone?
      if (bundle.containsKey("zone")) {
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java) ||
            Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          // get returns the stored object untyped; if a value of another type sits under "zone"
          // the cast throws ClassCastException.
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
      val __isConfiguring : Boolean
      if (bundle.containsKey("isConfiguring")) {
        // getBoolean yields false when the key maps to a non-boolean value, so a wrong type reads
        // as false rather than failing.
        __isConfiguring = bundle.getBoolean("isConfiguring")
      } else {
        __isConfiguring = false
      }
      // Presence of the key is what is required: a bundle with "soilSensors" mapped to null yields
      // null, while a bundle without that key throws.
      val __soilSensors : Array<SoilSensor>?
      if (bundle.containsKey("soilSensors")) {
        var soilSensorsArray = bundle.getParcelableArray("soilSensors")
        if (soilSensorsArray != null) {
          // getParcelableArray returns Array<Parcelable>, so each element is cast into a new typed
          // array; for three stored sensors this builds a size-3 Array<SoilSensor>, and any
          // non-SoilSensor element throws ClassCastException.
          __soilSensors = Array(soilSensorsArray.size){soilSensorsArray[it] as SoilSensor}
        } else {
          __soilSensors = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
      }
      val __isRainSensorEnabled : Boolean
      if (bundle.containsKey("isRainSensorEnabled")) {
        __isRainSensorEnabled = bundle.getBoolean("isRainSensorEnabled")
      } else {
        __isRainSensorEnabled = false
      }
      val __isFlowMeterEnabled : Boolean
      if (bundle.containsKey("isFlowMeterEnabled")) {
        __isFlowMeterEnabled = bundle.getBoolean("isFlowMeterEnabled")
      } else {
        __isFlowMeterEnabled = false
      }
      // The values are read in a different order from the constructor's parameters, so the
      // positional arguments put soilSensors before isConfiguring to match the declaration.
      return ZoneFragmentArgs(__title, __zone, __deviceId, __soilSensors, __isConfiguring,
          __isRainSensorEnabled, __isFlowMeterEnabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZoneFragmentArgs {
      // The same rules as fromBundle apply, except that values come straight from the handle's map
      // with no class loader step.
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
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
      // Nullable because the handle can map a present key to null; a present null throws, while an
      // absent key defaults to false.
      val __isConfiguring : Boolean?
      if (savedStateHandle.contains("isConfiguring")) {
        __isConfiguring = savedStateHandle["isConfiguring"]
        if (__isConfiguring == null) {
          throw IllegalArgumentException("Argument \"isConfiguring\" of type boolean does not support null values")
        }
      } else {
        __isConfiguring = false
      }
      val __soilSensors : Array<SoilSensor>?
      if (savedStateHandle.contains("soilSensors")) {
        // Read as an array of Parcelable and then copied into a typed array, as in fromBundle, so
        // that an array stored with a broader element type can still be turned into
        // Array<SoilSensor>.
        var soilSensorsArray = savedStateHandle.get<Array<Parcelable>?>("soilSensors")
        if (soilSensorsArray != null) {
          __soilSensors = Array(soilSensorsArray.size){soilSensorsArray[it] as SoilSensor}
        } else {
          __soilSensors = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
      }
      val __isRainSensorEnabled : Boolean?
      if (savedStateHandle.contains("isRainSensorEnabled")) {
        __isRainSensorEnabled = savedStateHandle["isRainSensorEnabled"]
        if (__isRainSensorEnabled == null) {
          throw IllegalArgumentException("Argument \"isRainSensorEnabled\" of type boolean does not support null values")
        }
      } else {
        __isRainSensorEnabled = false
      }
      val __isFlowMeterEnabled : Boolean?
      if (savedStateHandle.contains("isFlowMeterEnabled")) {
        __isFlowMeterEnabled = savedStateHandle["isFlowMeterEnabled"]
        if (__isFlowMeterEnabled == null) {
          throw IllegalArgumentException("Argument \"isFlowMeterEnabled\" of type boolean does not support null values")
        }
      } else {
        __isFlowMeterEnabled = false
      }
      return ZoneFragmentArgs(__title, __zone, __deviceId, __soilSensors, __isConfiguring,
          __isRainSensorEnabled, __isFlowMeterEnabled)
    }
  }
}
