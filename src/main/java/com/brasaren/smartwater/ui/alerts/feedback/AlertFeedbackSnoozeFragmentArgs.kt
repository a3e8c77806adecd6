/*
 * Converts two navigation arguments, a Boolean flag and a FloAlarmUserActions value, to and from
 * either a Bundle or a SavedStateHandle. Writing goes through toBundle or toSavedStateHandle, and
 * reading goes through the matching fromBundle or fromSavedStateHandle. Both paths use the keys
 * "fromHome" and "actions", so a key renamed on one side makes the other side throw
 * IllegalArgumentException as if the argument were missing. How actions is stored, as Parcelable
 * or as Serializable, is chosen at runtime by checking its class with reflection.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.flo.FloAlarmUserActions
import java.io.Serializable

data class AlertFeedbackSnoozeFragmentArgs(
    val fromHome: Boolean,

    val actions: FloAlarmUserActions
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromHome", this.fromHome)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. A type implementing neither makes this method throw
        // UnsupportedOperationException, and no Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
            result.putParcelable("actions", this.actions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
            result.putSerializable("actions", this.actions as Serializable)
        } else {
            throw UnsupportedOperationException(FloAlarmUserActions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The keys match toBundle, so data saved here can be restored with fromSavedStateHandle.
        result.set("fromHome", this.fromHome)
        if (Parcelable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
            result.set("actions", this.actions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
            result.set("actions", this.actions as Serializable)
        } else {
            throw UnsupportedOperationException(FloAlarmUserActions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertFeedbackSnoozeFragmentArgs {
            // Bundle needs a class loader that can see the app's classes before it can unmarshal a
            // Parcelable or Serializable actions value, so this class's own loader is set before
            // any read.
            bundle.classLoader = AlertFeedbackSnoozeFragmentArgs::class.java.classLoader
            val __fromHome : Boolean
            // A missing key throws here instead of taking getBoolean's silent default of false.
            if (bundle.containsKey("fromHome")) {
                __fromHome = bundle.getBoolean("fromHome")
            } else {
                throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
            }
            val __actions : FloAlarmUserActions?
            if (bundle.containsKey("actions")) {
                if (Parcelable::class.java.isAssignableFrom(FloAlarmUserActions::class.java) ||
                        Serializable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, and casting it
                    // back gives the typed value. A stored null gets through this cast and is
                    // rejected just below.
                    __actions = bundle.get("actions") as FloAlarmUserActions?
                } else {
                    throw UnsupportedOperationException(FloAlarmUserActions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__actions == null) {
                    throw IllegalArgumentException("Argument \"actions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actions\" is missing and does not have an android:defaultValue")
            }
            return AlertFeedbackSnoozeFragmentArgs(__fromHome, __actions)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertFeedbackSnoozeFragmentArgs {
            val __fromHome : Boolean?
            if (savedStateHandle.contains("fromHome")) {
                // The local is Boolean? because a handle can hold null under a key that exists.
                // That null is rejected because the constructor takes a non-null Boolean.
                __fromHome = savedStateHandle["fromHome"]
                if (__fromHome == null) {
                    throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
            }
            val __actions : FloAlarmUserActions?
            if (savedStateHandle.contains("actions")) {
                // Unlike fromBundle, the storable-type check runs before the value is read, so an
                // unsupported type fails even when the key holds a value.
                if (!Parcelable::class.java.isAssignableFrom(FloAlarmUserActions::class.java) &&
                        !Serializable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
                    throw UnsupportedOperationException(FloAlarmUserActions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __actions = savedStateHandle["actions"]
                if (__actions == null) {
                    throw IllegalArgumentException("Argument \"actions\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actions\" is missing and does not have an android:defaultValue")
            }
            // After the null checks above, both locals are smart-cast to non-null types for the
            // constructor.
            return AlertFeedbackSnoozeFragmentArgs(__fromHome, __actions)
        }
    }
}
