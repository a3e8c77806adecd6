/*
 * Holds the four arguments of the sensor pairing screen and converts them to and from a Bundle or
 * a SavedStateHandle under the same string keys. Reading back, duid and sensorName must be present
 * and non-null, and the soilSensors key must be present, though its value may be null.
 * isFromSensorsTab falls back to false when its key is absent. Each reader rebuilds the sensor
 * array as a typed SoilSensor array.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor

/**
 * Because soilSensors is an array, data class equals and hashCode compare it by reference, so two
 * args holding equal sensors in different arrays are not equal.
 */
data class SensorPairingFragmentArgs(
    val duid: String,
    val sensorName: String,
    val soilSensors: Array<SoilSensor>?,
    val isFromSensorsTab: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromSensorsTab", this.isFromSensorsTab)
        result.putString("duid", this.duid)
        result.putString("sensorName", this.sensorName)
        // A null array is still written under its key, which fromBundle requires.
        result.putParcelableArray("soilSensors", this.soilSensors)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromSensorsTab", this.isFromSensorsTab)
        result.set("duid", this.duid)
        result.set("sensorName", this.sensorName)
        // The array is stored as-is, and fromSavedStateHandle reads it back as an array of
        // Parcelable.
        result.set("soilSensors", this.soilSensors)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensorPairingFragmentArgs {
            // Sets the class loader so the Parcelable SoilSensor entries can be unmarshalled from
            // the bundle.
            bundle.setClassLoader(SensorPairingFragmentArgs::class.java.classLoader)
            val __isFromSensorsTab : Boolean
            // A missing flag means false. A present flag is read with getBoolean, which cannot
            // yield null.
            if (bundle.containsKey("isFromSensorsTab")) {
                __isFromSensorsTab = bundle.getBoolean("isFromSensorsTab")
            } else {
                __isFromSensorsTab = false
            }
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                // The key is present but holds null, which a required non-null String rejects.
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __sensorName : String?
            if (bundle.containsKey("sensorName")) {
                __sensorName = bundle.getString("sensorName")
                if (__sensorName == null) {
                    throw IllegalArgumentException("Argument \"sensorName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sensorName\" is missing and does not have an android:defaultValue")
            }
            val __soilSensors : Array<SoilSensor>?
            if (bundle.containsKey("soilSensors")) {
                val array = bundle.getParcelableArray("soilSensors")
                // A Parcelable array cannot be used as Array<SoilSensor>, so each element is cast
                // and copied. For example, three entries fill an ArrayList of capacity 3 and
                // become a SoilSensor array of size 3. An element of another type throws
                // ClassCastException.
                __soilSensors = if (array != null) {
                    val array1: MutableCollection<SoilSensor> = ArrayList(array.size)
                    for (element in array) {
                        array1.add(element as SoilSensor)
                    }
                    array1.toTypedArray()
                } else {
                    null
                }
            } else {
                // The value may be null, but the key must still be present, because this argument
                // has no default.
                throw
                IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
            }
            return SensorPairingFragmentArgs(__duid,__sensorName,__soilSensors,__isFromSensorsTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SensorPairingFragmentArgs {
            val __isFromSensorsTab : Boolean?
            if (savedStateHandle.contains("isFromSensorsTab")) {
                // Unlike the Bundle path, a stored null here is possible and is rejected for the
                // boolean.
                __isFromSensorsTab = savedStateHandle["isFromSensorsTab"]
                if (__isFromSensorsTab == null) {
                    throw
                    IllegalArgumentException("Argument \"isFromSensorsTab\" of type boolean does not support null values")
                }
            } else {
                __isFromSensorsTab = false
            }
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __sensorName : String?
            if (savedStateHandle.contains("sensorName")) {
                __sensorName = savedStateHandle["sensorName"]
                if (__sensorName == null) {
                    throw IllegalArgumentException("Argument \"sensorName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sensorName\" is missing and does not have an android:defaultValue")
            }
            val __soilSensors : Array<SoilSensor>?
            if (savedStateHandle.contains("soilSensors")) {
                // A null stored array is kept as null. Otherwise it is copied element by element,
                // as in fromBundle.
                val array = savedStateHandle.get<Array<Parcelable>>("soilSensors")
                __soilSensors = if (array != null) {
                    val array1: MutableCollection<SoilSensor> = ArrayList(array.size)
                    for (element in array) {
                        array1.add(element as SoilSensor)
                    }
                    array1.toTypedArray()
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
            }
            return SensorPairingFragmentArgs(__duid,__sensorName,__soilSensors,__isFromSensorsTab)
        }
    }
}
