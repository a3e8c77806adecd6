/*
 * Holds the five navigation arguments of the schedule details screen and moves them to and from a
 * Bundle or a SavedStateHandle, each under a key equal to its property name. The writers and
 * readers mirror each other, so reading back what toBundle or toSavedStateHandle wrote gives the
 * same values. The readers check keys in declaration order and throw IllegalArgumentException at
 * the first missing or wrongly null argument. irrigationSchedule is the only nullable argument,
 * and whether it is stored as Parcelable or Serializable is decided at runtime from what
 * IrrigationSchedule implements.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.Zone

import java.io.Serializable

/**
 * Kotlin's data-class equals and hashCode compare the zones and currentScheduleNames arrays by
 * reference, so two instances built from equal but separate arrays are not equal.
 */
data class ScheduleDetailsFragmentArgs(
    val duid: String,
    val zones: Array<Zone>,
    val irrigationSchedule: IrrigationSchedule?,
    val currentScheduleNames: Array<String>,
    val hasLinkedSensors: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("duid", this.duid)
        result.putParcelableArray("zones", this.zones)
        // The check depends only on the IrrigationSchedule class, so every call takes the same
        // branch; Parcelable wins if the class implements both interfaces, and a class
        // implementing neither throws UnsupportedOperationException even when the value is null.
        if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putSerializable("irrigationSchedule", this.irrigationSchedule as Serializable?)
        } else {
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putStringArray("currentScheduleNames", this.currentScheduleNames)
        result.putBoolean("hasLinkedSensors", this.hasLinkedSensors)
        return result
    }

    /**
     * Writes the same five keys as toBundle and applies the same Parcelable-then-Serializable
     * check to irrigationSchedule.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("duid", this.duid)
        result.set("zones", this.zones)
        if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.set("irrigationSchedule", this.irrigationSchedule as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.set("irrigationSchedule", this.irrigationSchedule as Serializable?)
        } else {
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("currentScheduleNames", this.currentScheduleNames)
        result.set("hasLinkedSensors", this.hasLinkedSensors)
        return result
    }

    /**
     * Silences the unchecked-cast warnings raised by the typed reads and element casts in the
     * readers below.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleDetailsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app classes such as Zone and
            // IrrigationSchedule when it was restored from a parcel.
            bundle.classLoader = ScheduleDetailsFragmentArgs::class.java.classLoader
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an" +
                        " android:defaultValue")
            }
            val __zones : Array<Zone>?
            if (bundle.containsKey("zones")) {
                // getParcelableArray yields an Array<Parcelable>, which is copied into a new
                // Array<Zone> one element at a time; for example, a stored array of two zones
                // gives Array(2) with each item cast to Zone, and an item that is not a Zone
                // raises ClassCastException.
                val __zones0 = bundle.getParcelableArray("zones")
                if (__zones0 != null) {
                    __zones = Array(__zones0.size) { index ->
                        __zones0[index] as Zone
                    }
                } else {
                    throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an" +
                        " android:defaultValue")
            }
            val __irrigationSchedule : IrrigationSchedule?
            if (bundle.containsKey("irrigationSchedule")) {
                // Repeats the writers' class check, so a type that could not have been written is
                // reported here with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java) ||
                    Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
                    __irrigationSchedule = bundle.get("irrigationSchedule") as IrrigationSchedule?
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"irrigationSchedule\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __currentScheduleNames : Array<String>?
            if (bundle.containsKey("currentScheduleNames")) {
                __currentScheduleNames = bundle.getStringArray("currentScheduleNames")
                if (__currentScheduleNames == null) {
                    throw IllegalArgumentException("Argument \"currentScheduleNames\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentScheduleNames\" is missing and does not have an" +
                        " android:defaultValue")
            }
            val __hasLinkedSensors : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide the missing argument; when the key is present, the stored true or
            // false is used as is.
            if (bundle.containsKey("hasLinkedSensors")) {
                __hasLinkedSensors = bundle.getBoolean("hasLinkedSensors")
            } else {
                throw IllegalArgumentException("Required argument \"hasLinkedSensors\" is missing and does not have an" +
                        " android:defaultValue")
            }
            // Values are passed in declaration order, and this line is reached only after all five
            // keys were found.
            return ScheduleDetailsFragmentArgs(__duid, __zones, __irrigationSchedule, __currentScheduleNames,
                    __hasLinkedSensors)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScheduleDetailsFragmentArgs {
            // Mirrors fromBundle but reads typed values straight from the handle, with no
            // class-loader setup.
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an" +
                        " android:defaultValue")
            }
            val __zones : Array<Zone>?
            if (savedStateHandle.contains("zones")) {
                // Read as Array<Parcelable> and rebuilt as Array<Zone> element by element, the
                // same way fromBundle does it.
                val __zones0 = savedStateHandle.get<Array<Parcelable>>("zones")
                if (__zones0 != null) {
                    __zones = Array(__zones0.size) { index ->
                        __zones0[index] as Zone
                    }
                } else {
                    throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an" +
                        " android:defaultValue")
            }
            val __irrigationSchedule : IrrigationSchedule?
            if (savedStateHandle.contains("irrigationSchedule")) {
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java) ||
                        Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
                    // A stored null is accepted here and becomes a null schedule.
                    __irrigationSchedule =
                        savedStateHandle.get<IrrigationSchedule?>("irrigationSchedule")
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"irrigationSchedule\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __currentScheduleNames : Array<String>?
            if (savedStateHandle.contains("currentScheduleNames")) {
                __currentScheduleNames = savedStateHandle["currentScheduleNames"]
                if (__currentScheduleNames == null) {
                    throw IllegalArgumentException("Argument \"currentScheduleNames\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentScheduleNames\" is missing and does not have an" +
                        " android:defaultValue")
            }
            // Declared Boolean? because the handle's get returns a nullable value; a stored null
            // is rejected below, since the property is a non-null Boolean.
            val __hasLinkedSensors : Boolean?
            if (savedStateHandle.contains("hasLinkedSensors")) {
                __hasLinkedSensors = savedStateHandle["hasLinkedSensors"]
                if (__hasLinkedSensors == null) {
                    throw IllegalArgumentException("Argument \"hasLinkedSensors\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hasLinkedSensors\" is missing and does not have an" +
                        " android:defaultValue")
            }
            return ScheduleDetailsFragmentArgs(__duid, __zones, __irrigationSchedule, __currentScheduleNames,
                    __hasLinkedSensors)
        }
    }
}
