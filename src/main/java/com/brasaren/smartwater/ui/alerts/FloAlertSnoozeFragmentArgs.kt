/*
 * Holds the two navigation arguments for the snooze screen, a fromHome flag and an AlertSnoozeArgs
 * model, and moves them to and from a Bundle or a SavedStateHandle under the keys "fromHome" and
 * "model". The to* methods write both keys, and the from* factories read them back. The factories
 * throw IllegalArgumentException when either key is missing or the model is null. Every path
 * checks at run time whether AlertSnoozeArgs is Parcelable or Serializable and throws
 * UnsupportedOperationException when it is neither. The keys written and the keys read must match,
 * or a round trip fails.
 */
package com.brasaren.smartwater.ui.alerts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.ui.alerts.model.AlertSnoozeArgs
import java.io.Serializable

data class FloAlertSnoozeFragmentArgs(
  val fromHome: Boolean,
  val model: AlertSnoozeArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromHome", this.fromHome)
    // Parcelable is tested first, so a model type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java)) {
      result.putParcelable("model", this.model as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java)) {
      result.putSerializable("model", this.model as Serializable)
    } else {
      throw UnsupportedOperationException(AlertSnoozeArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromHome", this.fromHome)
    if (Parcelable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java)) {
      result.set("model", this.model as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java)) {
      result.set("model", this.model as Serializable)
    } else {
      throw UnsupportedOperationException(AlertSnoozeArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FloAlertSnoozeFragmentArgs {
      // The bundle gets this class's class loader so the app's own Parcelable model class can be
      // found when the model is read back.
      bundle.classLoader = FloAlertSnoozeFragmentArgs::class.java.classLoader
      val __fromHome : Boolean
      // getBoolean would quietly return false for an absent key, so the containsKey check makes a
      // missing flag an error instead.
      if (bundle.containsKey("fromHome")) {
        __fromHome = bundle.getBoolean("fromHome")
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      val __model : AlertSnoozeArgs?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java)) {
          // A key that is present but holds null yields null here; the check below rejects that
          // because model is non-null in the data class.
          __model = bundle.get("model") as AlertSnoozeArgs?
        } else {
          throw UnsupportedOperationException(AlertSnoozeArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return FloAlertSnoozeFragmentArgs(__fromHome, __model)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloAlertSnoozeFragmentArgs {
      val __fromHome : Boolean?
      if (savedStateHandle.contains("fromHome")) {
        // The value is read as Boolean?, so a stored null is caught and rejected, since fromHome
        // is a plain non-null Boolean.
        __fromHome = savedStateHandle["fromHome"]
        if (__fromHome == null) {
          throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      val __model : AlertSnoozeArgs?
      if (savedStateHandle.contains("model")) {
        if (Parcelable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java)) {
          __model = savedStateHandle["model"]
        } else {
          throw UnsupportedOperationException(AlertSnoozeArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      // Both locals have been null-checked above, so they are smart-cast to non-null types for the
      // constructor.
      return FloAlertSnoozeFragmentArgs(__fromHome, __model)
    }
  }
}
