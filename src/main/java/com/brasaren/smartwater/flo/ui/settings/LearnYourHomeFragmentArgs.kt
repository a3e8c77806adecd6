/*
 * Converts the arguments of the learn-your-home screen between a typed object and the two
 * key-value containers used by AndroidX Navigation: a Bundle and a SavedStateHandle. Each
 * direction uses the same seven string keys, which are the property names. The write methods store
 * every property, including the defaulted flag. The companion readers check each key before
 * building the object. Six arguments are required and must be non-null. Only fromFloSettings may
 * be absent, in which case it falls back to false, the same as the constructor default.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Holds the six required arguments and the optional fromFloSettings flag, which defaults to false.
 * Being a data class, an instance written by toBundle and read back by fromBundle compares equal
 * to the original.
 */
data class LearnYourHomeFragmentArgs(
    val isIncompleteLyh: Boolean,
    val title: String,
    val nickname: String,
    val serialNumber: String,
    val deviceType: String,
    val listType: String,
    val fromFloSettings: Boolean = false
) : NavArgs {
    /**
     * Writes all seven values, including fromFloSettings when it is still the default false.
     * fromBundle therefore never needs its fallback for a bundle built here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isIncompleteLyh", this.isIncompleteLyh)
        result.putBoolean("fromFloSettings", this.fromFloSettings)
        result.putString("title", this.title)
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        result.putString("listType", this.listType)
        return result
    }

    /**
     * Mirrors toBundle using the same keys. A handle built here satisfies every presence and null
     * check in fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isIncompleteLyh", this.isIncompleteLyh)
        result.set("fromFloSettings", this.fromFloSettings)
        result.set("title", this.title)
        result.set("nickname", this.nickname)
        result.set("serialNumber", this.serialNumber)
        result.set("deviceType", this.deviceType)
        result.set("listType", this.listType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnYourHomeFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so any
            // unparceling the reads trigger uses it.
            bundle.classLoader = LearnYourHomeFragmentArgs::class.java.classLoader
            val __isIncompleteLyh : Boolean
            // The key is checked first because getBoolean returns false for an absent key. Without
            // the check, a missing required flag would silently read as false instead of throwing.
            if (bundle.containsKey("isIncompleteLyh")) {
                __isIncompleteLyh = bundle.getBoolean("isIncompleteLyh")
            } else {
                throw IllegalArgumentException("Required argument \"isIncompleteLyh\" is missing and does not have an android:defaultValue")
            }
            val __fromFloSettings : Boolean
            // This is the only optional argument. An absent key yields false, so a bundle holding
            // just the six required keys still parses.
            if (bundle.containsKey("fromFloSettings")) {
                __fromFloSettings = bundle.getBoolean("fromFloSettings")
            } else {
                __fromFloSettings = false
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : String?
            if (bundle.containsKey("deviceType")) {
                __deviceType = bundle.getString("deviceType")
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __listType : String?
            if (bundle.containsKey("listType")) {
                __listType = bundle.getString("listType")
                if (__listType == null) {
                    throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listType\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed by position, so fromFloSettings goes last to match the
            // constructor's parameter order even though it was read second.
            return LearnYourHomeFragmentArgs(__isIncompleteLyh, __title, __nickname, __serialNumber,
                __deviceType, __listType, __fromFloSettings)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LearnYourHomeFragmentArgs {
            // Unlike the Bundle path, the handle returns a nullable value. A key that is present
            // but mapped to null is therefore possible here, and it is rejected even for the
            // Boolean argument.
            val __isIncompleteLyh : Boolean?
            if (savedStateHandle.contains("isIncompleteLyh")) {
                // The value is read through the generic indexed get and typed by the declared
                // Boolean? variable. A stored value of another type is not checked at this point.
                __isIncompleteLyh = savedStateHandle["isIncompleteLyh"]
                if (__isIncompleteLyh == null) {
                    throw IllegalArgumentException("Argument \"isIncompleteLyh\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isIncompleteLyh\" is missing and does not have an android:defaultValue")
            }
            val __fromFloSettings : Boolean?
            if (savedStateHandle.contains("fromFloSettings")) {
                __fromFloSettings = savedStateHandle["fromFloSettings"]
                if (__fromFloSettings == null) {
                    throw IllegalArgumentException("Argument \"fromFloSettings\" of type boolean does not support null values")
                }
            } else {
                __fromFloSettings = false
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __nickname : String?
            if (savedStateHandle.contains("nickname")) {
                __nickname = savedStateHandle["nickname"]
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (savedStateHandle.contains("serialNumber")) {
                __serialNumber = savedStateHandle["serialNumber"]
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : String?
            if (savedStateHandle.contains("deviceType")) {
                __deviceType = savedStateHandle["deviceType"]
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __listType : String?
            if (savedStateHandle.contains("listType")) {
                __listType = savedStateHandle["listType"]
                if (__listType == null) {
                    throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listType\" is missing and does not have an android:defaultValue")
            }
            // This builds the same positional order as fromBundle, so both readers produce equal
            // objects from equivalent contents.
            return LearnYourHomeFragmentArgs(__isIncompleteLyh, __title, __nickname, __serialNumber,
                __deviceType, __listType, __fromFloSettings)
        }
    }
}
