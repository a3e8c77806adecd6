/*
 * Holds a destination's four navigation arguments (a title, a Zone and two flags) and converts
 * them to and from a Bundle or a SavedStateHandle. The write methods store each value under a key
 * equal to its property name, and the read methods look up the same keys, so a renamed key must
 * change in all four methods. Readers reject a missing or null title or zone with
 * IllegalArgumentException, while a missing flag key yields false. The zone is written or read
 * only when Zone implements Parcelable or Serializable; otherwise UnsupportedOperationException is
 * thrown.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The false defaults let callers omit both flags, and the readers apply the same defaults when a
 * flag key is absent.
 */
data class ZoneSubDetailsFragmentArgs(
  val title: String,
  val zone: Zone,
  val isRainSensorEnabled: Boolean = false,
  val isFlowMeterEnabled: Boolean = false,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // The test is on the class, not the instance, so every call takes the same branch; if Zone
    // implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putParcelable("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putSerializable("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Both flags are always written, even when false, so fromBundle returns them as stored instead
    // of relying on its defaults.
    result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
    result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      // Parcelable is checked first here too, so both write paths store the zone the same way.
      result.set("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.set("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isRainSensorEnabled", this.isRainSensorEnabled)
    result.set("isFlowMeterEnabled", this.isFlowMeterEnabled)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZoneSubDetailsFragmentArgs {
      // Setting this class's loader lets the Bundle find app classes such as Zone when it
      // unparcels the stored value.
      bundle.setClassLoader(ZoneSubDetailsFragmentArgs::class.java.classLoader)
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
          // The value comes back as Any?, and the cast to Zone? lets a stored null reach the null
          // check below instead of failing here.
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
      val __isRainSensorEnabled : Boolean
      // A present key is read directly, because a boolean put in a Bundle cannot be null; an
      // absent key gives false, as the constructor default does.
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
      return ZoneSubDetailsFragmentArgs(__title, __zone, __isRainSensorEnabled,
          __isFlowMeterEnabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZoneSubDetailsFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // The handle keeps its values in a map, so a key can be present with a null value, and
        // that case is rejected just below.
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
      val __isRainSensorEnabled : Boolean?
      if (savedStateHandle.contains("isRainSensorEnabled")) {
        // Unlike fromBundle, this reader rejects a key that is present with a null value, because
        // the handle stores boxed values. For example, isRainSensorEnabled set to null throws,
        // while a missing key gives false.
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
      // By this point, the null checks have made title and zone non-null, so they can be passed to
      // the constructor's non-null parameters.
      return ZoneSubDetailsFragmentArgs(__title, __zone, __isRainSensorEnabled,
          __isFlowMeterEnabled)
    }
  }
}
