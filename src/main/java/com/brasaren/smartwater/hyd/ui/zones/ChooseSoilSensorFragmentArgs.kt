/*
 * Holds the arguments for a soil-sensor choice screen: two string ids, an optional sensor already
 * linked to the zone, and the array of sensors to choose from. Each of the four methods stores or
 * reads these under matching keys. For the linked sensor, each method checks at run time whether
 * ZoneSoilSensor is Parcelable or Serializable, picks the matching path, and throws
 * UnsupportedOperationException when it is neither. When reading, all four keys must be present;
 * the linked sensor may hold null, but the two strings and the array may not.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.ZoneSoilSensor
import java.io.Serializable

data class ChooseSoilSensorFragmentArgs(
    val duid: String,
    val zoneId: String,
    val zoneLinkedSoilSensor: ZoneSoilSensor?,
    val soilSensors: Array<SoilSensor>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("duid", this.duid)
        result.putString("zoneId", this.zoneId)
        // The check is made on the class, not on the value. A null zoneLinkedSoilSensor therefore
        // still takes a branch and is stored as a null entry under the key, which fromBundle later
        // accepts.
        if (Parcelable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
            result.putParcelable("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
            result.putSerializable("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as
                    Serializable?)
        } else {
            throw UnsupportedOperationException(ZoneSoilSensor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The sensors are stored as a Parcelable array. getParcelableArray returns
        // Array<Parcelable>, so fromBundle has to cast each element back.
        result.putParcelableArray("soilSensors", this.soilSensors)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("duid", this.duid)
        result.set("zoneId", this.zoneId)
        // Uses the same type check as toBundle. The cast changes only the static type, so the
        // object placed in the handle is the sensor itself.
        if (Parcelable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
            result.set("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
            result.set("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as Serializable?)
        } else {
            throw UnsupportedOperationException(ZoneSoilSensor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stores the typed array as is, and fromSavedStateHandle reads it back under the same key.
        result.set("soilSensors", this.soilSensors)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseSoilSensorFragmentArgs {
            // Sets the class loader so that the SoilSensor and ZoneSoilSensor values can be
            // unparcelled from this Bundle. This changes the caller's Bundle.
            bundle.classLoader = ChooseSoilSensorFragmentArgs::class.java.classLoader
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __zoneId : String?
            if (bundle.containsKey("zoneId")) {
                __zoneId = bundle.getString("zoneId")
                if (__zoneId == null) {
                    throw IllegalArgumentException("Argument \"zoneId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zoneId\" is missing and does not have an android:defaultValue")
            }
            val __zoneLinkedSoilSensor : ZoneSoilSensor?
            if (bundle.containsKey("zoneLinkedSoilSensor")) {
                if (Parcelable::class.java.isAssignableFrom(ZoneSoilSensor::class.java) ||
                    Serializable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
                    // bundle.get returns whatever was stored, whether parcelable or serializable,
                    // so one read serves both branches of toBundle. A value of another type fails
                    // the cast with ClassCastException.
                    __zoneLinkedSoilSensor = bundle.get("zoneLinkedSoilSensor") as ZoneSoilSensor?
                } else {
                    throw UnsupportedOperationException(ZoneSoilSensor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zoneLinkedSoilSensor\" is missing and does not have an android:defaultValue")
            }
            val __soilSensors : Array<SoilSensor>?
            if (bundle.containsKey("soilSensors")) {
                // Gives null only when the key maps to null. Each element is cast to SoilSensor,
                // and an element of another type throws ClassCastException. An empty array passes
                // the null check and yields an empty Array<SoilSensor>.
                __soilSensors = bundle.getParcelableArray("soilSensors")?.map { it as SoilSensor }?.toTypedArray()
                if (__soilSensors == null) {
                    throw IllegalArgumentException("Argument \"soilSensors\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all four reads succeed. The linked sensor is the one argument
            // that can still be null here.
            return ChooseSoilSensorFragmentArgs(__duid, __zoneId, __zoneLinkedSoilSensor, __soilSensors)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseSoilSensorFragmentArgs {
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __zoneId : String?
            if (savedStateHandle.contains("zoneId")) {
                __zoneId = savedStateHandle["zoneId"]
                if (__zoneId == null) {
                    throw IllegalArgumentException("Argument \"zoneId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zoneId\" is missing and does not have an android:defaultValue")
            }
            val __zoneLinkedSoilSensor : ZoneSoilSensor?
            if (savedStateHandle.contains("zoneLinkedSoilSensor")) {
                if (Parcelable::class.java.isAssignableFrom(ZoneSoilSensor::class.java) ||
                    Serializable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
                    __zoneLinkedSoilSensor = savedStateHandle["zoneLinkedSoilSensor"]
                } else {
                    throw UnsupportedOperationException(ZoneSoilSensor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zoneLinkedSoilSensor\" is missing and does not have an android:defaultValue")
            }
            val __soilSensors : Array<SoilSensor>?
            if (savedStateHandle.contains("soilSensors")) {
                // Reading as Array<Parcelable> accepts the SoilSensor array stored by
                // toSavedStateHandle, because a SoilSensor array is also a Parcelable array on the
                // JVM. map then copies it into a new Array<SoilSensor>, casting each element.
                __soilSensors = savedStateHandle.get<Array<Parcelable>>("soilSensors")?.map { it as
                        SoilSensor }?.toTypedArray()
                // An empty array is accepted. Only a null value under the key throws here.
                if (__soilSensors == null) {
                    throw IllegalArgumentException("Argument \"soilSensors\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
            }
            return ChooseSoilSensorFragmentArgs(__duid, __zoneId, __zoneLinkedSoilSensor,
                __soilSensors)
        }
    }
}
