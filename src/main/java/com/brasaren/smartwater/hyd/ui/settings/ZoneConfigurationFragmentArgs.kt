/*
 * Carries the four navigation arguments for the zone configuration screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "duid", "isSetup", "destination" and "zones".
 * toBundle and toSavedStateHandle write all four values, and fromBundle and fromSavedStateHandle
 * read them back. Both readers throw IllegalArgumentException when duid, destination or zones is
 * absent, or when duid or destination holds null. Only isSetup may be absent, and it then falls
 * back to false, while zones may be present with a null value.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone
import kotlin.jvm.JvmStatic

data class ZoneConfigurationFragmentArgs(
  val duid: String,
  val destination: String,
  val zones: Array<Zone>?,
  val isSetup: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("duid", this.duid)
    result.putBoolean("isSetup", this.isSetup)
    result.putString("destination", this.destination)
    // The zones array is stored as a Parcelable array, so fromBundle has to cast each element back
    // to Zone when reading it.
    result.putParcelableArray("zones", this.zones as Array<out Parcelable>?)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("duid", this.duid)
    result.set("isSetup", this.isSetup)
    result.set("destination", this.destination)
    // Here the array is set directly rather than through a typed Bundle call, and
    // fromSavedStateHandle reads it back as Array<Parcelable> and maps each item to Zone.
    result.set("zones", this.zones)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZoneConfigurationFragmentArgs {
      // Setting the class loader to this class's loader lets the Bundle unparcel the Zone objects
      // in the zones array.
      bundle.classLoader = ZoneConfigurationFragmentArgs::class.java.classLoader
      val __duid : String?
      if (bundle.containsKey("duid")) {
        __duid = bundle.getString("duid")
        if (__duid == null) {
          throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      val __isSetup : Boolean
      if (bundle.containsKey("isSetup")) {
        // The key is checked first, so a missing isSetup takes the else branch and becomes false,
        // which matches the constructor default.
        __isSetup = bundle.getBoolean("isSetup")
      } else {
        __isSetup = false
      }
      val __destination : String?
      if (bundle.containsKey("destination")) {
        __destination = bundle.getString("destination")
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
      }
      val __zones : Array<Zone>?
      if (bundle.containsKey("zones")) {
        // A stored null array stays null through the safe calls, so zones can be null even though
        // its key is required. A non-null array is rebuilt element by element, and any element
        // that is not a Zone fails the cast with ClassCastException.
        __zones = bundle.getParcelableArray("zones")?.map { it as Zone }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
      }
      return ZoneConfigurationFragmentArgs(
        duid = __duid,
        destination = __destination,
        zones = __zones,
        isSetup = __isSetup
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ZoneConfigurationFragmentArgs {
      val __duid : String?
      if (savedStateHandle.contains("duid")) {
        __duid = savedStateHandle["duid"]
        if (__duid == null) {
          throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      val __isSetup : Boolean?
      if (savedStateHandle.contains("isSetup")) {
        // A present key holding null is rejected here, whereas in fromBundle getBoolean returns
        // false for such a value.
        __isSetup = savedStateHandle["isSetup"]
        if (__isSetup == null) {
          throw IllegalArgumentException("Argument \"isSetup\" of type boolean does not support null values")
        }
      } else {
        __isSetup = false
      }
      val __destination : String?
      if (savedStateHandle.contains("destination")) {
        __destination = savedStateHandle["destination"]
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
      }
      val __zones : Array<Zone>?
      if (savedStateHandle.contains("zones")) {
        // For example, a stored array of two Zone parcelables becomes an Array<Zone> of size two,
        // and a stored null leaves zones null.
        __zones = savedStateHandle.get<Array<Parcelable>>("zones")?.map { it as Zone }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
      }
      return ZoneConfigurationFragmentArgs(
        duid = __duid,
        destination = __destination,
        zones = __zones,
        isSetup = __isSetup
      )
    }
  }
}
