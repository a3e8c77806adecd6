/*
 * Carries the four arguments of the temperature upper limit screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys title, temperature, key and clientId. toBundle and
 * toSavedStateHandle write all four values. fromBundle and fromSavedStateHandle read them back and
 * throw IllegalArgumentException when title, temperature or key is absent or a present value is
 * null. When clientId is absent, they fill in its default instead. Both directions use the same
 * key strings, so a value written by one side is found by the other.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * clientId defaults to a string of two double-quote characters, not an empty string; both readers
 * use the same literal when the clientId key is absent.
 */
data class TemperatureUpperLimitFragmentArgs(
    val title: String,
    val temperature: Float,
    val key: String,
    val clientId: String = "\"\""
) : NavArgs {
    /**
     * Writes every field, including a default clientId, so fromBundle on the result takes the
     * containsKey branch for each key and never throws.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putFloat("temperature", this.temperature)
        result.putString("key", this.key)
        result.putString("clientId", this.clientId)
        return result
    }

    /**
     * Mirrors toBundle, so fromSavedStateHandle can rebuild an equal instance from the returned
     * handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("temperature", this.temperature)
        result.set("key", this.key)
        result.set("clientId", this.clientId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemperatureUpperLimitFragmentArgs {
            // Sets the class loader before any read, so unparceling the bundle's contents resolves
            // classes through the app's loader.
            bundle.classLoader = TemperatureUpperLimitFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // containsKey can be true while the stored value is null, for example after
                // putString("title", null); that case gets its own message, separate from a
                // missing key.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __temperature : Float
            if (bundle.containsKey("temperature")) {
                // A primitive float cannot be null, so only presence is checked; if the key holds
                // a value of another type, getFloat returns 0.0f.
                __temperature = bundle.getFloat("temperature")
            } else {
                throw IllegalArgumentException("Required argument \"temperature\" is missing and does not have an android:defaultValue")
            }
            val __key : String?
            if (bundle.containsKey("key")) {
                __key = bundle.getString("key")
                if (__key == null) {
                    throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
            }
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing clientId is not an error; it falls back to the constructor's default.
                __clientId = "\"\""
            }
            return TemperatureUpperLimitFragmentArgs(__title, __temperature, __key, __clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TemperatureUpperLimitFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __temperature : Float?
            if (savedStateHandle.contains("temperature")) {
                // Unlike the Bundle path, the handle stores boxed objects, so a present key can
                // hold null, and that is rejected here.
                __temperature = savedStateHandle["temperature"]
                if (__temperature == null) {
                    throw IllegalArgumentException("Argument \"temperature\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"temperature\" is missing and does not have an android:defaultValue")
            }
            val __key : String?
            if (savedStateHandle.contains("key")) {
                __key = savedStateHandle["key"]
                if (__key == null) {
                    throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
            }
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                // Same default as the constructor and fromBundle, so both readers agree on an
                // absent clientId.
                __clientId = "\"\""
            }
            // After the null check above, __temperature is smart-cast from Float? to Float.
            return TemperatureUpperLimitFragmentArgs(__title, __temperature, __key, __clientId)
        }
    }
}
