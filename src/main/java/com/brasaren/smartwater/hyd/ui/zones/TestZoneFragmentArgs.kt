/*
 * Carries the two required inputs of the zone-test screen, a Zone and a device id, between a typed
 * value and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write them
 * under the keys "zone" and "deviceId", and fromBundle and fromSavedStateHandle read those same
 * keys back, so the key strings must stay identical on both sides. A Zone is stored as Parcelable
 * if its class implements that, otherwise as Serializable, and otherwise an
 * UnsupportedOperationException is thrown. Both readers throw IllegalArgumentException when a key
 * is absent or holds null, so neither value is ever optional.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone
import java.io.Serializable

data class TestZoneFragmentArgs(
  val zone: Zone,
  val deviceId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the Zone class, not on the instance, so every call takes the same
    // branch; if Zone implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putParcelable("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putSerializable("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // deviceId is written last and independently of the Zone branch, but that branch may already
    // have thrown, leaving the Bundle unreturned.
    result.putString("deviceId", this.deviceId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TestZoneFragmentArgs {
      // Unparcelling a custom Parcelable such as Zone needs a class loader that can see the app's
      // classes, so it is set before the first get.
      bundle.setClassLoader(TestZoneFragmentArgs::class.java.classLoader)
      val __zone : Zone?
      if (bundle.containsKey("zone")) {
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java) ||
            Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          // get returns whatever was stored under the key, so a value of another type makes this
          // cast fail with ClassCastException rather than the argument errors below.
          __zone = bundle.get("zone") as Zone?
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected separately from a missing key, so
        // the two cases produce different messages.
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
      return TestZoneFragmentArgs(__zone, __deviceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TestZoneFragmentArgs {
      val __zone : Zone?
      if (savedStateHandle.contains("zone")) {
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java) ||
            Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          // SavedStateHandle keeps values in memory, so no class loader is needed here, unlike
          // fromBundle.
          __zone = savedStateHandle.get("zone") as Zone?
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
        // The indexed get returns null both for a stored null and for a type mismatch it cannot
        // read, and either case is rejected below.
        __deviceId = savedStateHandle["deviceId"]
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      return TestZoneFragmentArgs(__zone, __deviceId)
    }
  }
}
