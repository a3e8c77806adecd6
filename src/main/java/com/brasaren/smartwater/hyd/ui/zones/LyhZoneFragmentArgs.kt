/*
 * Holds the arguments for a zone screen and moves them in and out of a Bundle or a
 * SavedStateHandle. The title, zone, device id and soil sensor array are written under keys named
 * after their properties, and the three flags are written the same way. The writers toBundle and
 * toSavedStateHandle pair with the readers fromBundle and fromSavedStateHandle. The readers throw
 * if title, zone, deviceId or the soilSensors key is absent, and set any absent flag to false. A
 * custom equals and hashCode compare the sensor array by its contents rather than by reference.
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
 * The soilSensors value may be null, but its key is still required when reading. The three flags
 * default to false, both here and in the readers.
 */
data class LyhZoneFragmentArgs(
  val title: String,
  val zone: Zone,
  val deviceId: String,
  val soilSensors: Array<SoilSensor>?,
  val isConfiguring: Boolean = false,
  val isRainSensorEnabled: Boolean = false,
  val isFlowMeterEnabled: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // This check runs at runtime on the Zone class. Parcelable is tried first, so a Zone that
    // implements both interfaces is stored as Parcelable. A Zone that implements neither makes
    // every writer and reader throw.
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
    // A null array is stored as a null entry, so the key still exists. fromBundle therefore
    // accepts it and rebuilds soilSensors as null rather than throwing.
    result.putParcelableArray("soilSensors", this.soilSensors)
    result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
    result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Values are set as they are, so the flags are stored as boxed Booleans and the sensors as the
    // typed array.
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
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun fromBundle(bundle: Bundle): LyhZoneFragmentArgs {
      // Setting the class loader first lets the app's own Parcelable classes, such as Zone and
      // SoilSensor, be found when the bundle is unparcelled.
      bundle.classLoader = LyhZoneFragmentArgs::class.java.classLoader
      val __title : String
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title") ?:
            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }

      val __zone : Zone
      if (bundle.containsKey("zone")) {
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java) ||
            Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          // The stored value is cast to a nullable Zone, so only an explicit null reaches the
          // throw. A value of another type fails the cast instead.
          __zone = bundle.get("zone") as Zone?
              ?: throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
      }

      val __deviceId : String
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getString("deviceId") ?:
            throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }

      // A missing flag falls back to false, matching the constructor default.
      val __isConfiguring = if (bundle.containsKey("isConfiguring")) {
        bundle.getBoolean("isConfiguring")
      } else {
        false
      }

      val __soilSensors : Array<SoilSensor>?
      if (bundle.containsKey("soilSensors")) {
        // Each element is cast to the non-null SoilSensor type, which builds a new array. An
        // element of another type, or a null element, makes the cast throw. A null array yields
        // null.
        __soilSensors = bundle.getParcelableArray("soilSensors")?.map { it as SoilSensor }?.toTypedArray()
      } else {
        // Only the key is mandatory here, because null is a valid value. For example, args built
        // with soilSensors = null round-trip through toBundle and fromBundle back to null.
        throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
      }

      val __isRainSensorEnabled = if (bundle.containsKey("isRainSensorEnabled")) {
        bundle.getBoolean("isRainSensorEnabled")
      } else {
        false
      }

      val __isFlowMeterEnabled = if (bundle.containsKey("isFlowMeterEnabled")) {
        bundle.getBoolean("isFlowMeterEnabled")
      } else {
        false
      }

      // Arguments are passed by position, so this order must follow the constructor: title, zone,
      // deviceId, soilSensors, then the three flags.
      return LyhZoneFragmentArgs(__title, __zone, __deviceId, __soilSensors, __isConfiguring,
          __isRainSensorEnabled, __isFlowMeterEnabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LyhZoneFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // The type is taken from the declared variable. Only presence and null are checked here.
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
          if (__zone == null) {
            throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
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
      // The nullable type exists to catch an explicit null entry, which throws. In the Bundle path
      // getBoolean cannot return null, so this case does not arise there.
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
        // The array is read as Parcelable elements and each one is cast to SoilSensor. This
        // mirrors fromBundle, so a null array stays null and a wrong element throws.
        __soilSensors = savedStateHandle.get<Array<Parcelable?>>("soilSensors")?.map { it as SoilSensor }?.toTypedArray()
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
      return LyhZoneFragmentArgs(__title, __zone, __deviceId, __soilSensors, __isConfiguring,
          __isRainSensorEnabled, __isFlowMeterEnabled)
    }
  }

  /**
   * Overridden because the default data class equality compares arrays by reference. Here
   * soilSensors is compared element by element, and two null arrays count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as LyhZoneFragmentArgs

    if (title != other.title) return false
    if (zone != other.zone) return false
    if (deviceId != other.deviceId) return false
    if (!soilSensors.contentEquals(other.soilSensors)) return false
    if (isConfiguring != other.isConfiguring) return false
    if (isRainSensorEnabled != other.isRainSensorEnabled) return false
    if (isFlowMeterEnabled != other.isFlowMeterEnabled) return false

    return true
  }

  /**
   * Kept consistent with equals by hashing the array's contents. Two instances whose arrays are
   * distinct but hold equal sensors get the same value, and a null array contributes 0.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    // Each step multiplies the running value by 31 before adding the next field's hash. This keeps
    // field order significant, so swapping two boolean values changes the result.
    result = 31 * result + zone.hashCode()
    result = 31 * result + deviceId.hashCode()
    result = 31 * result + (soilSensors?.contentHashCode() ?: 0)
    result = 31 * result + isConfiguring.hashCode()
    result = 31 * result + isRainSensorEnabled.hashCode()
    result = 31 * result + isFlowMeterEnabled.hashCode()
    return result
  }

}
