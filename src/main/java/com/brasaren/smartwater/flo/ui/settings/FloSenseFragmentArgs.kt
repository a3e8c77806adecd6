/*
 * Holds the single required FloSense navigation argument and moves it in and out of a Bundle or a
 * SavedStateHandle under the key "floSenseInfo". Writing checks Parcelable first, then
 * Serializable, and throws UnsupportedOperationException if FloSense is neither. Reading needs the
 * key present with a non-null value, and otherwise throws IllegalArgumentException. fromBundle and
 * toBundle must use the same key string.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.flo.FloSense
import java.io.Serializable

data class FloSenseFragmentArgs(
    val floSenseInfo: FloSense
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when FloSense implements both interfaces, so the same branch order is
        // used in both writers.
        if (Parcelable::class.java.isAssignableFrom(FloSense::class.java)) {
            result.putParcelable("floSenseInfo", this.floSenseInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FloSense::class.java)) {
            result.putSerializable("floSenseInfo", this.floSenseInfo as Serializable)
        } else {
            throw UnsupportedOperationException(FloSense::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FloSense::class.java)) {
            // SavedStateHandle stores the object under the same key that fromSavedStateHandle
            // later reads.
            result.set("floSenseInfo", this.floSenseInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FloSense::class.java)) {
            result.set("floSenseInfo", this.floSenseInfo as Serializable)
        } else {
            throw UnsupportedOperationException(FloSense::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloSenseFragmentArgs {
            // Setting the class loader lets the Bundle unparcel FloSense with this app's classes
            // rather than the framework loader.
            bundle.classLoader = FloSenseFragmentArgs::class.java.classLoader
            val floSenseInfo: FloSense?
            if (bundle.containsKey("floSenseInfo")) {
                // Repeats the writer's type check so that an unsupported FloSense type fails the
                // same way on read.
                if (!Parcelable::class.java.isAssignableFrom(FloSense::class.java) && !Serializable::class.java.isAssignableFrom(FloSense::class.java)) {
                    throw UnsupportedOperationException(FloSense::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of another type makes this cast throw ClassCastException. A null
                // value passes the cast and is rejected on the next check.
                floSenseInfo = bundle.get("floSenseInfo") as FloSense?
                if (floSenseInfo == null) {
                    throw IllegalArgumentException("Argument \"floSenseInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default declared, a missing key is an error rather than a fallback
                // value.
                throw IllegalArgumentException("Required argument \"floSenseInfo\" is missing and does not have an android:defaultValue")
            }

            return FloSenseFragmentArgs(floSenseInfo)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloSenseFragmentArgs {
            val floSenseInfo: FloSense?
            if (savedStateHandle.contains("floSenseInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(FloSense::class.java) && !Serializable::class.java.isAssignableFrom(FloSense::class.java)) {
                    throw UnsupportedOperationException(FloSense::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored null and a value of another type both end in an exception: null through
                // the check below, and a wrong type through the typed get.
                floSenseInfo = savedStateHandle.get<FloSense>("floSenseInfo")
                if (floSenseInfo == null) {
                    throw IllegalArgumentException("Argument \"floSenseInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"floSenseInfo\" is missing and does not have an android:defaultValue")
            }

            return FloSenseFragmentArgs(floSenseInfo)
        }
    }
}
