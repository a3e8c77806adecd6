/*
 * Carries the small-drip screen's single required navigation argument and converts it to and from
 * a Bundle or a SavedStateHandle under the key "microLeakTestSmallDetect". In each direction the
 * argument class is checked at run time, trying Parcelable first and then Serializable, and
 * UnsupportedOperationException is thrown when it is neither. Reading throws
 * IllegalArgumentException when the key is absent or holds null. A constructed instance therefore
 * always holds a non-null value.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.brasaren.smartwater.flo.ui.overview.model.MicroLeakTestSmallDripDetectedArgs

import java.io.Serializable

data class MicroLeakTestSmallDripDetectedFragmentArgs(
  val microLeakTestSmallDetect: MicroLeakTestSmallDripDetectedArgs
) : NavArgs {
  /**
   * Suppresses the compiler's warning on the casts below, because the interface checks are made by
   * reflection and not by static types.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java)) {
      result.putParcelable("microLeakTestSmallDetect",
          this.microLeakTestSmallDetect as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java)) {
      result.putSerializable("microLeakTestSmallDetect",
          this.microLeakTestSmallDetect as Serializable)
    } else {
      // Reached only when the class implements neither interface, and nothing is written in that
      // case.
      throw UnsupportedOperationException(MicroLeakTestSmallDripDetectedArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java)) {
      // Uses the same check order and key as toBundle, so fromSavedStateHandle reads back what
      // this writes.
      result.set("microLeakTestSmallDetect", this.microLeakTestSmallDetect as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java)) {
      result.set("microLeakTestSmallDetect", this.microLeakTestSmallDetect as Serializable)
    } else {
      throw UnsupportedOperationException(MicroLeakTestSmallDripDetectedArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MicroLeakTestSmallDripDetectedFragmentArgs {
      // Sets the loader before reading so that the stored value can be rebuilt with this app's
      // classes.
      bundle.classLoader = MicroLeakTestSmallDripDetectedFragmentArgs::class.java.classLoader
      val __microLeakTestSmallDetect : MicroLeakTestSmallDripDetectedArgs?
      if (bundle.containsKey("microLeakTestSmallDetect")) {
        if (Parcelable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java)) {
          // The untyped get returns whatever was stored. The cast to a nullable type lets a stored
          // null through to the check below, and a value of another type fails with
          // ClassCastException.
          __microLeakTestSmallDetect = bundle.get("microLeakTestSmallDetect") as MicroLeakTestSmallDripDetectedArgs?
        } else {
          throw UnsupportedOperationException(MicroLeakTestSmallDripDetectedArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with its own message, separate from the
        // missing-key case.
        if (__microLeakTestSmallDetect == null) {
          throw IllegalArgumentException("Argument \"microLeakTestSmallDetect\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so navigating without this argument fails here.
        throw IllegalArgumentException("Required argument \"microLeakTestSmallDetect\" is missing and does not have an android:defaultValue")
      }
      return MicroLeakTestSmallDripDetectedFragmentArgs(__microLeakTestSmallDetect)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MicroLeakTestSmallDripDetectedFragmentArgs {
      val __microLeakTestSmallDetect : MicroLeakTestSmallDripDetectedArgs?
      if (savedStateHandle.contains("microLeakTestSmallDetect")) {
        if (Parcelable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java)) {
          __microLeakTestSmallDetect =
              savedStateHandle.get<MicroLeakTestSmallDripDetectedArgs?>("microLeakTestSmallDetect")
        } else {
          throw UnsupportedOperationException(MicroLeakTestSmallDripDetectedArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__microLeakTestSmallDetect == null) {
          throw IllegalArgumentException("Argument \"microLeakTestSmallDetect\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"microLeakTestSmallDetect\" is missing and does not have an android:defaultValue")
      }
      return MicroLeakTestSmallDripDetectedFragmentArgs(__microLeakTestSmallDetect)
    }
  }
}
