/*
 * Holds the alert and the fromHome flag for the alert details screen and converts them to and from
 * a Bundle or SavedStateHandle under the keys "deviceAlert" and "fromHome". toBundle and
 * toSavedStateHandle write both values, and fromBundle and fromSavedStateHandle read them back.
 * Reading throws IllegalArgumentException when either key is missing or holds null. The alert is
 * stored as Parcelable when its class implements it, otherwise as Serializable. If the class
 * implements neither, every method throws UnsupportedOperationException.
 */
package com.brasaren.smartwater.ui.alerts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.DeviceAlert
import java.io.Serializable

data class AlertDetailsFragmentArgs(
    val deviceAlert: DeviceAlert,
  val fromHome: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
      result.putParcelable("deviceAlert", this.deviceAlert as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
      result.putSerializable("deviceAlert", this.deviceAlert as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceAlert::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("fromHome", this.fromHome)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same type check as toBundle, so a handle and a bundle built from the same args hold
    // the alert in the same form.
    if (Parcelable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
      result.set("deviceAlert", this.deviceAlert as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
      result.set("deviceAlert", this.deviceAlert as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceAlert::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("fromHome", this.fromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlertDetailsFragmentArgs {
      // Points the bundle at the app's class loader so a stored Parcelable alert can be rebuilt as
      // a DeviceAlert when it is read.
      bundle.classLoader = AlertDetailsFragmentArgs::class.java.classLoader
      val __deviceAlert : DeviceAlert?
      if (bundle.containsKey("deviceAlert")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceAlert::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
          // A stored value of some other type fails this cast with a ClassCastException rather
          // than an IllegalArgumentException.
          __deviceAlert = bundle.get("deviceAlert") as DeviceAlert?
        } else {
          throw UnsupportedOperationException(DeviceAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key.
        if (__deviceAlert == null) {
          throw IllegalArgumentException("Argument \"deviceAlert\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceAlert\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("fromHome")) {
        val __fromHome : Boolean
        // getBoolean returns a primitive, so unlike fromSavedStateHandle there is no null case to
        // check here.
        __fromHome = bundle.getBoolean("fromHome")
        return AlertDetailsFragmentArgs(__deviceAlert, __fromHome)
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertDetailsFragmentArgs {
      val __deviceAlert : DeviceAlert?
      if (savedStateHandle.contains("deviceAlert")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceAlert::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
          __deviceAlert = savedStateHandle.get<Any?>("deviceAlert") as DeviceAlert?
        } else {
          throw UnsupportedOperationException(DeviceAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceAlert == null) {
          throw IllegalArgumentException("Argument \"deviceAlert\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceAlert\" is missing and does not have an android:defaultValue")
      }
      val __fromHome : Boolean?
      if (savedStateHandle.contains("fromHome")) {
        // The handle returns a nullable boxed Boolean, so a stored null has to be rejected
        // explicitly before the constructor can take the value.
        __fromHome = savedStateHandle["fromHome"]
        if (__fromHome == null) {
          throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return AlertDetailsFragmentArgs(__deviceAlert, __fromHome)
    }
  }
}
