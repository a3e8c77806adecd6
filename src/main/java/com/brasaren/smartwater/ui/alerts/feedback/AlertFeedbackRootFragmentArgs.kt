/*
 * Carries the arguments of an alert feedback screen (an alert, a from-home flag and an optional
 * feedback option) and converts them to and from a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write under the keys "floAlert", "feedbackOption" and "fromHome", and
 * fromBundle and fromSavedStateHandle read back under those same keys, so renaming a key on one
 * side breaks the round trip. Each object value is stored as Parcelable or Serializable, whichever
 * its class implements at runtime. On reading, floAlert and fromHome must be present, while a
 * missing feedbackOption becomes null.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.flo.FeedbackOption
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * floAlert is a required key but its value may be null, fromHome is required and non-null, and
 * feedbackOption defaults to null when it is not supplied.
 */
data class AlertFeedbackRootFragmentArgs(
    val floAlert: FloAlert?,
    val fromHome: Boolean,
    val feedbackOption: FeedbackOption? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so the same branch runs for
        // every call, even when floAlert is null; a class that implements neither interface makes
        // every call throw.
        if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java)) {
            result.putParcelable("floAlert", this.floAlert as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
            result.putSerializable("floAlert", this.floAlert as Serializable?)
        } else {
            throw UnsupportedOperationException(FloAlert::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike floAlert, this has no throwing branch: if FeedbackOption implemented neither
        // interface the key would simply not be written, and reading it back would give null.
        if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
            result.putParcelable("feedbackOption", this.feedbackOption as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
            result.putSerializable("feedbackOption", this.feedbackOption as Serializable?)
        }
        // The flag is stored as a primitive boolean, so fromBundle can read it with getBoolean.
        result.putBoolean("fromHome", this.fromHome)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // This mirrors toBundle with the same keys and type checks, so fromSavedStateHandle can
        // rebuild an equal object from the result.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java)) {
            result.set("floAlert", this.floAlert as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
            result.set("floAlert", this.floAlert as Serializable?)
        } else {
            throw UnsupportedOperationException(FloAlert::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
            result.set("feedbackOption", this.feedbackOption as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
            result.set("feedbackOption", this.feedbackOption as Serializable?)
        }
        result.set("fromHome", this.fromHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertFeedbackRootFragmentArgs {
            // The class loader is set before any value is read, so that a Parcelable FloAlert can
            // be rebuilt from the bundle's contents.
            bundle.classLoader = AlertFeedbackRootFragmentArgs::class.java.classLoader
            val __floAlert : FloAlert?
            if (bundle.containsKey("floAlert")) {
                if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java) ||
                        Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
                    __floAlert = bundle.get("floAlert") as FloAlert?
                } else {
                    throw UnsupportedOperationException(FloAlert::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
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
            } else {
                // An absent key falls back to null, the same value as the constructor default.
                __feedbackOption = null
            }
            val __fromHome : Boolean
            // Because getBoolean returns false for a missing key, the presence check is what makes
            // a missing flag an error rather than a silent false.
            if (bundle.containsKey("fromHome")) {
                __fromHome = bundle.getBoolean("fromHome")
            } else {
                throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
            }
            return AlertFeedbackRootFragmentArgs(__floAlert, __fromHome, __feedbackOption)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AlertFeedbackRootFragmentArgs {
            // This follows the same rules as fromBundle, except that fromHome is read as a boxed
            // value, because the handle can hold null under a key.
            val __floAlert : FloAlert?
            if (savedStateHandle.contains("floAlert")) {
                if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java) ||
                        Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
                    __floAlert = savedStateHandle.get("floAlert")
                } else {
                    throw UnsupportedOperationException(FloAlert::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"floAlert\" is missing and does not have an android:defaultValue")
            }
            val __feedbackOption : FeedbackOption?
            if (savedStateHandle.contains("feedbackOption")) {
                if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
                    __feedbackOption = savedStateHandle.get("feedbackOption")
                } else {
                    throw UnsupportedOperationException(FeedbackOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __feedbackOption = null
            }
            // The value is declared nullable because the handle returns a boxed Boolean; for
            // example, a handle with "fromHome" set to null passes the contains check and then
            // throws at the null test.
            val __fromHome : Boolean?
            if (savedStateHandle.contains("fromHome")) {
                __fromHome = savedStateHandle["fromHome"]
                if (__fromHome == null) {
                    throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
            }
            // After the null check, __fromHome is smart-cast to a non-null Boolean, which lets it
            // fill the non-null constructor parameter.
            return AlertFeedbackRootFragmentArgs(__floAlert, __fromHome, __feedbackOption)
        }
    }
}
