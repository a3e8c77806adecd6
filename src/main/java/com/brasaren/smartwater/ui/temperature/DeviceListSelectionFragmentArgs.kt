/*
 * Holds the arguments of a navigation destination and converts them to and from a Bundle and a
 * SavedStateHandle. The two writers store five values under fixed string keys, and the two readers
 * read those same keys back. title, key and destination are required; temperatureDefinitions falls
 * back to null and temperature falls back to 0f. Because the keys are plain strings repeated in
 * all four methods, renaming one means changing it in every method. Whether a value is stored as
 * Parcelable or Serializable is decided at run time by checking the declared class.
 */
package com.brasaren.smartwater.ui.temperature

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.ui.settings.MyHomeFragment.Companion.Destination
import java.io.Serializable

/**
 * Immutable value object implementing NavArgs. Its default values match the fallbacks the readers
 * use when an optional key is absent.
 */
data class DeviceListSelectionFragmentArgs(
  val title: String,
  val key: String,
  val destination: Destination,
  val temperatureDefinitions: TemperatureDefinitions? = null,
  val temperature: Float = 0f
) : NavArgs {
  /**
   * Returns a new Bundle on each call. A null temperatureDefinitions is still written under its
   * key, so a later containsKey check is true and the value reads back as null. If
   * TemperatureDefinitions were neither Parcelable nor Serializable, the key would not be written
   * at all and would also read back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // Parcelable is checked first, so a class implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
      result.putParcelable("temperatureDefinitions", this.temperatureDefinitions as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
      result.putSerializable("temperatureDefinitions", this.temperatureDefinitions as Serializable?)
    }
    result.putString("key", this.key)
    // temperature is always written, even when it holds the default 0f.
    result.putFloat("temperature", this.temperature)
    // Unlike temperatureDefinitions, destination has no silent skip. A Java enum implements
    // Serializable through java.lang.Enum, so an enum Destination takes the putSerializable
    // branch. A type implementing neither interface makes the call throw.
    if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
      result.putParcelable("destination", this.destination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
      result.putSerializable("destination", this.destination as Serializable)
    } else {
      throw UnsupportedOperationException(Destination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the same keys, using the same Parcelable-then-Serializable order as toBundle, into a
   * new SavedStateHandle. fromSavedStateHandle can therefore read back what this method produces.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
      result.set("temperatureDefinitions", this.temperatureDefinitions as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
      result.set("temperatureDefinitions", this.temperatureDefinitions as Serializable?)
    }
    result.set("key", this.key)
    result.set("temperature", this.temperature)
    if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
      result.set("destination", this.destination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
      result.set("destination", this.destination as Serializable)
    } else {
      throw UnsupportedOperationException(Destination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceListSelectionFragmentArgs {
      // Setting the class loader lets the bundle unmarshal app-defined Parcelable or Serializable
      // values, such as Destination, when they are read below.
      bundle.setClassLoader(DeviceListSelectionFragmentArgs::class.java.classLoader)
      val __temperatureDefinitions : TemperatureDefinitions?
      if (bundle.containsKey("title")) {
        val title : String?
        title = bundle.getString("title")
        if (title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
        // An absent key and a stored null both leave temperatureDefinitions null. Only a present,
        // non-null value is cast to TemperatureDefinitions.
        if (bundle.containsKey("temperatureDefinitions")) {
          if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java) ||
              Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
            __temperatureDefinitions = bundle.get("temperatureDefinitions") as TemperatureDefinitions?
          } else {
            throw UnsupportedOperationException(TemperatureDefinitions::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        } else {
          __temperatureDefinitions = null
        }
        if (bundle.containsKey("key")) {
          val key : String?
          key = bundle.getString("key")
          if (key == null) {
            throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
          }
          val temperature : Float
          // An absent temperature becomes 0f, which matches the constructor default.
          temperature = if (bundle.containsKey("temperature")) {
            bundle.getFloat("temperature")
          } else {
            0f
          }
          if (bundle.containsKey("destination")) {
            val destination : Destination?
            if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
                Serializable::class.java.isAssignableFrom(Destination::class.java)) {
              destination = bundle.get("destination") as Destination?
            } else {
              throw UnsupportedOperationException(Destination::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A destination key that is present but holds null is rejected here. This is a
            // separate error from the missing-key case in the else branch below.
            if (destination == null) {
              throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
            }
            // Example: title "Kitchen", key "k1", a destination value, no temperatureDefinitions
            // key and no temperature key produce args with temperatureDefinitions null and
            // temperature 0f.
            return DeviceListSelectionFragmentArgs(title, key, destination, __temperatureDefinitions,
                temperature)
          } else {
            throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
          }
        } else {
          throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle. It uses the same key order and raises the same
     * errors, except that the messages have no trailing period.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceListSelectionFragmentArgs {
      val __temperatureDefinitions : TemperatureDefinitions?
      if (savedStateHandle.contains("title")) {
        val title : String?
        title = savedStateHandle["title"]
        if (title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
        if (savedStateHandle.contains("temperatureDefinitions")) {
          if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java) ||
              Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
            // The value is returned with the inferred type TemperatureDefinitions?, so a stored
            // null passes through as null.
            __temperatureDefinitions = savedStateHandle["temperatureDefinitions"]
          } else {
            throw UnsupportedOperationException(TemperatureDefinitions::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        } else {
          __temperatureDefinitions = null
        }
        if (savedStateHandle.contains("key")) {
          val key : String?
          key = savedStateHandle["key"]
          if (key == null) {
            throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value")
          }
          // temperature is nullable here because the SavedStateHandle get operator can return
          // null. A present key holding null is rejected rather than replaced with 0f.
          val temperature : Float?
          if (savedStateHandle.contains("temperature")) {
            temperature = savedStateHandle["temperature"]
            if (temperature == null) {
              throw IllegalArgumentException("Argument \"temperature\" of type float does not support null values")
            }
          } else {
            temperature = 0f
          }
          if (savedStateHandle.contains("destination")) {
            val destination : Destination?
            if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
                Serializable::class.java.isAssignableFrom(Destination::class.java)) {
              // Read through the same nullable get operator. The null check that follows turns a
              // stored null into an IllegalArgumentException.
              destination = savedStateHandle["destination"]
            } else {
              throw UnsupportedOperationException(Destination::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (destination == null) {
              throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
            }
            // Reached only after title, key and destination have each passed both the presence
            // check and the non-null check.
            return DeviceListSelectionFragmentArgs(title, key, destination, __temperatureDefinitions,
                temperature)
          } else {
            throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
          }
        } else {
          throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
