/*
 * Holds the details screen's two arguments, a title and a WateringHistoryData record, and turns
 * them into a Bundle or SavedStateHandle and back under the keys "title" and "waterHistory".
 * Writing checks for Parcelable before Serializable at run time, so a WateringHistoryData that
 * implements both is stored as Parcelable. The two readers repeat the same key and interface
 * checks. Each reader throws if a key is missing, if a key holds null, or if the class implements
 * neither interface.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.hyd.data.model.WateringHistoryData
import java.io.Serializable

data class WateringHistoryItemDetailsFragmentArgs(
        val title: String,
        val waterHistory: WateringHistoryData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        // The test looks at the declared class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
            result.putParcelable("waterHistory", this.waterHistory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
            result.putSerializable("waterHistory", this.waterHistory as Serializable)
        } else {
            // Reached only when WateringHistoryData implements neither interface, so no Bundle is
            // returned and the caller gets this exception.
            throw UnsupportedOperationException(WateringHistoryData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The branch order matches toBundle, so both forms store the record under the same key as
        // the same interface type.
        result.set("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
            result.set("waterHistory", this.waterHistory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
            result.set("waterHistory", this.waterHistory as Serializable)
        } else {
            throw UnsupportedOperationException(WateringHistoryData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WateringHistoryItemDetailsFragmentArgs {
            // Setting the class loader lets the Bundle unparcel WateringHistoryData when it is
            // read below.
            bundle.classLoader = WateringHistoryItemDetailsFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                // containsKey is tested first, so a missing key and a key mapped to null raise
                // different messages.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __waterHistory : WateringHistoryData?
            if (bundle.containsKey("waterHistory")) {
                // Either interface is accepted because toBundle may have stored the record as
                // either one. The cast is to the nullable type, so a stored null reaches the check
                // below and gets its own message.
                if (Parcelable::class.java.isAssignableFrom(WateringHistoryData::class.java) ||
                        Serializable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
                    __waterHistory = bundle.get("waterHistory") as WateringHistoryData?
                } else {
                    throw UnsupportedOperationException(WateringHistoryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__waterHistory == null) {
                    throw IllegalArgumentException("Argument \"waterHistory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"waterHistory\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values are present and non-null, which the constructor's
            // non-null parameters require.
            return WateringHistoryItemDetailsFragmentArgs(__title, __waterHistory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WateringHistoryItemDetailsFragmentArgs {
            // Runs the same key checks as fromBundle, in the same order and with matching
            // messages.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __waterHistory : WateringHistoryData?
            if (savedStateHandle.contains("waterHistory")) {
                if (Parcelable::class.java.isAssignableFrom(WateringHistoryData::class.java) ||
                        Serializable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
                    __waterHistory = savedStateHandle["waterHistory"]
                } else {
                    throw UnsupportedOperationException(WateringHistoryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__waterHistory == null) {
                    throw IllegalArgumentException("Argument \"waterHistory\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"waterHistory\" is missing and does not have an android:defaultValue")
            }
            return WateringHistoryItemDetailsFragmentArgs(__title, __waterHistory)
        }
    }
}
