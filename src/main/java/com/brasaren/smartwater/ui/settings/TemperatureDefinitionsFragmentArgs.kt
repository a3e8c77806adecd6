/*
 * Carries the four navigation arguments of the temperature definitions screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "title", "temperatureDefinitions", "key"
 * and "clientId". The write methods toBundle and toSavedStateHandle and the read methods
 * fromBundle and fromSavedStateHandle use the same keys. An instance written by one and read back
 * by its counterpart therefore compares equal. On read, title, temperatureDefinitions and key are
 * required, while clientId falls back to the constructor's default when its key is absent.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import java.io.Serializable

/**
 * Args Class for TemperatureDefinitionsFragment
 */
data class TemperatureDefinitionsFragmentArgs(
    val title: String,
    val temperatureDefinitions: TemperatureDefinitions,
    val key: String,
    val clientId: String = "\"\""
) : NavArgs {
    /**
     * Builds a new Bundle each call; temperatureDefinitions is stored as Parcelable when its class
     * implements Parcelable, otherwise as Serializable, and fromBundle reads either form back with
     * a plain get.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        // The check is on the declared class, not on the instance, so every call takes the same
        // branch; Parcelable is tried first, so a class implementing both interfaces is parcelled.
        if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
            result.putParcelable("temperatureDefinitions",
                this.temperatureDefinitions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
            result.putSerializable("temperatureDefinitions",
                this.temperatureDefinitions as Serializable)
        } else {
            // Reached only if TemperatureDefinitions implements neither interface, in which case
            // every call fails before any value is stored.
            throw UnsupportedOperationException(TemperatureDefinitions::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("key", this.key)
        // clientId is always written, even when it holds the default, so fromBundle then takes its
        // containsKey branch.
        result.putString("clientId", this.clientId)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, but stores
     * the values through the SavedStateHandle set operator.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
            result["temperatureDefinitions"] = this.temperatureDefinitions as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
            result["temperatureDefinitions"] = this.temperatureDefinitions as Serializable
        } else {
            throw UnsupportedOperationException(TemperatureDefinitions::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["key"] = this.key
        result["clientId"] = this.clientId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemperatureDefinitionsFragmentArgs {
            // The class loader is set before any read so that a parcelled TemperatureDefinitions
            // can be unmarshalled with this app's classes.
            bundle.classLoader = TemperatureDefinitionsFragmentArgs::class.java.classLoader
            val __title : String
            // A missing key and a key mapped to null fail with different IllegalArgumentException
            // messages, and both stop construction.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?:
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __temperatureDefinitions : TemperatureDefinitions
            if (bundle.containsKey("temperatureDefinitions")) {
                if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java) ||
                    Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
                    // The cast to a nullable TemperatureDefinitions lets a stored null reach the
                    // elvis throw, while a stored value of another type fails with
                    // ClassCastException instead.
                    __temperatureDefinitions =
                        bundle.get("temperatureDefinitions") as TemperatureDefinitions? ?:
                                throw IllegalArgumentException("Argument \"temperatureDefinitions\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(TemperatureDefinitions::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"temperatureDefinitions\" is missing and does not have an android:defaultValue")
            }
            val __key : String
            if (bundle.containsKey("key")) {
                __key = bundle.getString("key") ?:
                        throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
            }
            val __clientId : String
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId") ?:
                        throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
            } else {
                // An absent clientId takes the same default as the constructor, so a Bundle
                // without that key still yields a valid instance.
                __clientId = "\"\""
            }
            return TemperatureDefinitionsFragmentArgs(__title, __temperatureDefinitions, __key,
                    __clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TemperatureDefinitionsFragmentArgs {
            // Declared nullable because the typed SavedStateHandle get can yield null; the
            // explicit check below rejects that case, and the smart cast then lets the value pass
            // to the non-null constructor parameter.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __temperatureDefinitions : TemperatureDefinitions?
            if (savedStateHandle.contains("temperatureDefinitions")) {
                // The interface check is repeated here so that an unsupported class fails with the
                // same UnsupportedOperationException as in fromBundle.
                if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java) ||
                            Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
                    __temperatureDefinitions = savedStateHandle["temperatureDefinitions"]
                    if (__temperatureDefinitions == null) {
                        throw IllegalArgumentException("Argument \"temperatureDefinitions\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TemperatureDefinitions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"temperatureDefinitions\" is missing and does not have an android:defaultValue")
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
                // As in fromBundle, a missing clientId uses the constructor default rather than
                // failing.
                __clientId = "\"\""
            }
            return TemperatureDefinitionsFragmentArgs(__title, __temperatureDefinitions, __key,
                    __clientId)
        }
    }
}
