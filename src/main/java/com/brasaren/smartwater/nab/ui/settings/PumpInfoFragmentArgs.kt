/*
 * Holds the four navigation arguments of a pump info screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys title, primary, duid and pumpInfo. The to methods store
 * every field, including a null pumpInfo. The from methods require every key to be present, reject
 * a null title or duid, and accept null only for pumpInfo. PumpInfo must be Parcelable or
 * Serializable, and that is checked by reflection at run time.
 */
package com.brasaren.smartwater.nab.ui.settings

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.brasaren.smartwater.base.data.model.nab.PumpInfo

import java.io.Serializable

data class PumpInfoFragmentArgs(
    val title: String,
    val primary: Boolean,
    val duid: String,
    val pumpInfo: PumpInfo?
) : NavArgs {
    /**
     * A null pumpInfo is still written under its key. This matters because fromBundle treats a
     * missing pumpInfo key as an error, while it accepts a present key whose value is null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putBoolean("primary", this.primary)
        result.putString("duid", this.duid)
        // Parcelable is tried first, so a PumpInfo that implements both interfaces is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PumpInfo::class.java)) {
            result.putParcelable("pumpInfo", this.pumpInfo as Parcelable?)
        } else {
            // Reached only when PumpInfo is not Parcelable. The check looks at the class, not the
            // value, so it throws even when pumpInfo is null.
            if (!Serializable::class.java.isAssignableFrom(PumpInfo::class.java)) {
                throw UnsupportedOperationException(
                    PumpInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("pumpInfo", this.pumpInfo as Serializable?)
        }

        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so
     * fromSavedStateHandle reads back exactly what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("primary", this.primary)
        result.set("duid", this.duid)
        if (Parcelable::class.java.isAssignableFrom(PumpInfo::class.java)) {
            result.set("pumpInfo", this.pumpInfo as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PumpInfo::class.java)) {
                throw UnsupportedOperationException(
                    PumpInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.set("pumpInfo", this.pumpInfo as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PumpInfoFragmentArgs {
            // The class loader is set before any read so that a Parcelable PumpInfo can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(PumpInfoFragmentArgs::class.java.classLoader)
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __primary: Boolean
            if (bundle.containsKey("primary")) {
                // containsKey is checked first because getBoolean returns false for a missing key
                // instead of failing.
                __primary = bundle.getBoolean("primary")
            } else {
                throw IllegalArgumentException("Required argument \"primary\" is missing and does not have an android:defaultValue")
            }
            val __duid: String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __pumpInfo: PumpInfo?
            if (bundle.containsKey("pumpInfo")) {
                // Like the to methods, this tests the class, not the stored value, so even a
                // stored null fails if PumpInfo is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PumpInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PumpInfo::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PumpInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // get returns whatever was stored, whether Parcelable or Serializable. The
                // nullable cast keeps a stored null, while a value of any other type makes the
                // cast throw ClassCastException.
                __pumpInfo = bundle.get("pumpInfo") as PumpInfo?
            } else {
                throw IllegalArgumentException("Required argument \"pumpInfo\" is missing and does not have an android:defaultValue")
            }
            return PumpInfoFragmentArgs(__title, __primary, __duid, __pumpInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PumpInfoFragmentArgs {
            val __title: String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Declared Boolean? here, unlike in fromBundle, because a SavedStateHandle can hold an
            // explicit null under the key, and that null is rejected next.
            val __primary: Boolean?
            if (savedStateHandle.contains("primary")) {
                __primary = savedStateHandle.get<Boolean?>("primary")
                if (__primary == null) {
                    throw IllegalArgumentException("Argument \"primary\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"primary\" is missing and does not have an android:defaultValue")
            }
            val __duid: String?
            if (savedStateHandle.contains("duid")) {
                __duid = savedStateHandle.get<String?>("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __pumpInfo: PumpInfo?
            if (savedStateHandle.contains("pumpInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(PumpInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PumpInfo::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PumpInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                __pumpInfo = savedStateHandle.get<PumpInfo?>("pumpInfo")
            } else {
                throw IllegalArgumentException("Required argument \"pumpInfo\" is missing and does not have an android:defaultValue")
            }
            // Reached only after every check has passed, so __title, __primary and __duid are
            // smart-cast to non-null here.
            return PumpInfoFragmentArgs(__title, __primary, __duid, __pumpInfo)
        }
    }
}
