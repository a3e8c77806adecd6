/*
 * Carries the station options sheet's two navigation arguments, a connection flag and a
 * StationItem, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "isFromConnected" and "item". The instance methods write both keys, and the companion factories
 * read them back, so both sides must keep the same key strings. The item is stored as Parcelable
 * when StationItem implements it, else as Serializable, and any other type throws
 * UnsupportedOperationException. Reading throws IllegalArgumentException when either key is absent
 * or the item is null, since neither argument has a default.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.StationItem
import java.io.Serializable

data class StationOptionsBottomSheetDialogFragmentArgs(
    val isFromConnected: Boolean,
    val item: StationItem
) : NavArgs {
    /**
     * Builds a new Bundle on each call; the flag goes in as a primitive boolean, which fromBundle
     * reads back with getBoolean.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromConnected", this.isFromConnected)
        // The test is on the StationItem class, not the instance, so every call takes the same
        // branch; Parcelable is chosen when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(StationItem::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationItem::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(StationItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same type choice as toBundle, so fromSavedStateHandle can read
     * the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isFromConnected"] = this.isFromConnected
        if (Parcelable::class.java.isAssignableFrom(StationItem::class.java)) {
            result["item"] = this.item as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(StationItem::class.java)) {
            result["item"] = this.item as Serializable
        } else {
            throw UnsupportedOperationException(StationItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationOptionsBottomSheetDialogFragmentArgs {
            // Gives the bundle a class loader that can see the app's classes, so the stored
            // StationItem can be rebuilt when it is read below.
            bundle.classLoader = StationOptionsBottomSheetDialogFragmentArgs::class.java.classLoader
            val __isFromConnected : Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // would look like a real false.
            if (bundle.containsKey("isFromConnected")) {
                __isFromConnected = bundle.getBoolean("isFromConnected")
            } else {
                throw IllegalArgumentException("Required argument \"isFromConnected\" is missing and does not have an android:defaultValue")
            }
            val __item : StationItem?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(StationItem::class.java) || Serializable::class.java.isAssignableFrom(StationItem::class.java)) {
                    // The cast to StationItem? lets a stored null reach the explicit null check
                    // below, while a stored value of another class fails the cast with
                    // ClassCastException.
                    __item = bundle.get("item") as StationItem?
                } else {
                    throw UnsupportedOperationException(StationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return StationOptionsBottomSheetDialogFragmentArgs(__isFromConnected, __item)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StationOptionsBottomSheetDialogFragmentArgs {
            // Declared as Boolean? because the handle is untyped and may hold null, which a
            // primitive boolean could not take.
            val __isFromConnected : Boolean?
            if (savedStateHandle.contains("isFromConnected")) {
                __isFromConnected = savedStateHandle["isFromConnected"]
                if (__isFromConnected == null) {
                    throw IllegalArgumentException("Argument \"isFromConnected\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromConnected\" is missing and does not have an android:defaultValue")
            }
            val __item : StationItem?
            if (savedStateHandle.contains("item")) {
                if (Parcelable::class.java.isAssignableFrom(StationItem::class.java) || Serializable::class.java.isAssignableFrom(StationItem::class.java)) {
                    __item = savedStateHandle["item"]
                } else {
                    throw UnsupportedOperationException(StationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            // Every null or missing path above throws, so both locals are smart-cast to non-null
            // here.
            return StationOptionsBottomSheetDialogFragmentArgs(__isFromConnected, __item)
        }
    }
}
