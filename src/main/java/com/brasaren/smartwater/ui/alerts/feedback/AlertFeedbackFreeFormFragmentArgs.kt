/*
 * Carries the four arguments of the free-form alert feedback screen and moves them into and out of
 * a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the values under the
 * string keys "isPlumbing", "floAlert", "feedbackOption" and "fromHome". fromBundle and
 * fromSavedStateHandle read those same keys back, so a key renamed on one side must be renamed on
 * the other. On reading, isPlumbing falls back to false when it is absent. The other three are
 * required and throw IllegalArgumentException when missing or null.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.flo.FeedbackOption
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import java.io.Serializable

/**
 * As a data class it compares and copies by these four fields, and isPlumbing is the only one with
 * a default.
 */
data class AlertFeedbackFreeFormFragmentArgs(
  val floAlert: FloAlert,
  val feedbackOption: FeedbackOption,
  val fromHome: Boolean,
  val isPlumbing: Boolean = false
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call, and the way each object is stored is chosen from its
   * declared class, not from the runtime instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isPlumbing", this.isPlumbing)
    // Parcelable is tested first, so a type implementing both interfaces is stored with
    // putParcelable; fromBundle accepts either form through the untyped get.
    if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java)) {
      result.putParcelable("floAlert", this.floAlert as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
      result.putSerializable("floAlert", this.floAlert as Serializable)
    } else {
      // Reached only when FloAlert implements neither interface, so this branch then fails every
      // call whatever the field holds.
      throw UnsupportedOperationException(FloAlert::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
      result.putParcelable("feedbackOption", this.feedbackOption as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
      result.putSerializable("feedbackOption", this.feedbackOption as Serializable)
    } else {
      throw UnsupportedOperationException(FeedbackOption::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("fromHome", this.fromHome)
    return result
  }


  /**
   * Mirrors toBundle key for key, putting the same values into a new SavedStateHandle so that
   * fromSavedStateHandle can restore them.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isPlumbing", this.isPlumbing)
    if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java)) {
      result.set("floAlert", this.floAlert as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
      result.set("floAlert", this.floAlert as Serializable)
    } else {
      throw UnsupportedOperationException(FloAlert::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
      result.set("feedbackOption", this.feedbackOption as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
      result.set("feedbackOption", this.feedbackOption as Serializable)
    } else {
      throw UnsupportedOperationException(FeedbackOption::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("fromHome", this.fromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlertFeedbackFreeFormFragmentArgs {
      // The bundle's class loader is set to this class's loader before anything is read, so the
      // app's own Parcelable or Serializable classes can be rebuilt when the values are unpacked.
      bundle.classLoader = AlertFeedbackFreeFormFragmentArgs::class.java.classLoader
      val __isPlumbing : Boolean
      // A missing isPlumbing is not an error; for example, a bundle holding only floAlert,
      // feedbackOption and fromHome = true yields args with isPlumbing = false.
      if (bundle.containsKey("isPlumbing")) {
        __isPlumbing = bundle.getBoolean("isPlumbing")
      } else {
        __isPlumbing = false
      }
      val __floAlert : FloAlert?
      if (bundle.containsKey("floAlert")) {
        if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java) ||
            Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
          // The stored object is cast to FloAlert?, so a value of another type under this key
          // makes the cast throw ClassCastException.
          __floAlert = bundle.get("floAlert") as FloAlert?
        } else {
          throw UnsupportedOperationException(FloAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but holds null is rejected here, separately from the missing-key case
        // below.
        if (__floAlert == null) {
          throw IllegalArgumentException("Argument \"floAlert\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"floAlert\" is missing and does not have an android:defaultValue")
      }
      val __feedbackOption : FeedbackOption?
      if (bundle.containsKey("feedbackOption")) {
        if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
          __feedbackOption = bundle.get("feedbackOption") as FeedbackOption?
        } else {
          throw UnsupportedOperationException(FeedbackOption::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__feedbackOption == null) {
          throw IllegalArgumentException("Argument \"feedbackOption\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedbackOption\" is missing and does not have an android:defaultValue")
      }
      val __fromHome : Boolean
      if (bundle.containsKey("fromHome")) {
        // getBoolean is only called after containsKey has passed, so its false fallback for absent
        // keys never decides fromHome.
        __fromHome = bundle.getBoolean("fromHome")
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed by position in the declaration order floAlert, feedbackOption,
      // fromHome, isPlumbing, which differs from the order they were read.
      return AlertFeedbackFreeFormFragmentArgs(__floAlert, __feedbackOption, __fromHome, __isPlumbing)
    }


    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertFeedbackFreeFormFragmentArgs {
      // Unlike fromBundle, values here are read as nullable Boolean, so a key present with a null
      // value is caught and rejected instead of becoming false.
      val __isPlumbing : Boolean?
      if (savedStateHandle.contains("isPlumbing")) {
        __isPlumbing = savedStateHandle["isPlumbing"]
        if (__isPlumbing == null) {
          throw IllegalArgumentException("Argument \"isPlumbing\" of type boolean does not support null values")
        }
      } else {
        __isPlumbing = false
      }
      val __floAlert : FloAlert?
      if (savedStateHandle.contains("floAlert")) {
        if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java) ||
            Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
          // The same required-argument rules as fromBundle apply from here on: floAlert,
          // feedbackOption and fromHome must each be present and non-null.
          __floAlert = savedStateHandle["floAlert"]
        } else {
          throw UnsupportedOperationException(FloAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__floAlert == null) {
          throw IllegalArgumentException("Argument \"floAlert\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"floAlert\" is missing and does not have an android:defaultValue")
      }
      val __feedbackOption : FeedbackOption?
      if (savedStateHandle.contains("feedbackOption")) {
        if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
          __feedbackOption = savedStateHandle["feedbackOption"]
        } else {
          throw UnsupportedOperationException(FeedbackOption::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__feedbackOption == null) {
          throw IllegalArgumentException("Argument \"feedbackOption\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedbackOption\" is missing and does not have an android:defaultValue")
      }
      val __fromHome : Boolean?
      if (savedStateHandle.contains("fromHome")) {
        __fromHome = savedStateHandle["fromHome"]
        if (__fromHome == null) {
          throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      // Returns the same shape of object as fromBundle, so either source can rebuild the screen's
      // arguments.
      return AlertFeedbackFreeFormFragmentArgs(__floAlert, __feedbackOption, __fromHome, __isPlumbing)
    }
  }
}
