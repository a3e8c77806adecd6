/*
 * Carries the arguments of the zone-selection screen and converts them to and from a Bundle or a
 * SavedStateHandle. The two writers store each property under a key equal to its name. The two
 * static readers read those same keys back and rebuild the class. On read, every key must be
 * present, even for nullable properties, and duid and currentScheduleNames must also be non-null.
 * irrigationSchedule is stored as Parcelable or as Serializable, depending on which interface
 * IrrigationSchedule implements at runtime, while zones travel as a Parcelable array that is cast
 * back element by element.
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
 * The nullable properties scheduleId, irrigationSchedule and zones may hold null, but the readers
 * still require their keys to exist.
 */
data class SelectZonesFragmentArgs(
  val duid: String,
  val scheduleId: String?,
  val irrigationSchedule: IrrigationSchedule?,
  val zones: Array<Zone>?,
  val currentScheduleNames: Array<String>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("duid", this.duid)
        result.putString("scheduleId", this.scheduleId)
        // Parcelable is checked before Serializable, so a type implementing both is written as
        // Parcelable. If it implements neither, the call throws at write time, before anything
        // else is stored.
        if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putSerializable("irrigationSchedule", this.irrigationSchedule as Serializable?)
        } else {
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null zones value is still written under its key, so fromBundle finds the key and
        // restores null instead of throwing for a missing argument.
        result.putParcelableArray("zones", this.zones as Array<Parcelable>?)
        result.putStringArray("currentScheduleNames", this.currentScheduleNames)
        return result
    }

    /**
     * Uses the same keys and the same interface check as toBundle, so fromSavedStateHandle can
     * read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("duid", this.duid)
        result.set("scheduleId", this.scheduleId)
        if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.set("irrigationSchedule", this.irrigationSchedule as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.set("irrigationSchedule", this.irrigationSchedule as Serializable?)
        } else {
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Zone array is stored as is; fromSavedStateHandle reads it back as Array<Parcelable>
        // and casts each element to Zone.
        result.set("zones", this.zones)
        result.set("currentScheduleNames", this.currentScheduleNames)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectZonesFragmentArgs {
            // The Bundle needs this class loader to unparcel the app's own Zone and
            // IrrigationSchedule classes.
            bundle.classLoader = SelectZonesFragmentArgs::class.java.classLoader
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                // A present key holding null is rejected here, because duid is a non-null
                // property.
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __scheduleId : String?
            if (bundle.containsKey("scheduleId")) {
                __scheduleId = bundle.getString("scheduleId")
            } else {
                throw IllegalArgumentException("Required argument \"scheduleId\" is missing and does not have an android:defaultValue")
            }
            val __irrigationSchedule : IrrigationSchedule?
            if (bundle.containsKey("irrigationSchedule")) {
                // The same interface check as the writers, so a type that could never have been
                // written fails the same way on read.
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java) ||
                        Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
                    // bundle.get returns whichever form was stored, Parcelable or Serializable,
                    // and the cast turns it into IrrigationSchedule or null.
                    __irrigationSchedule = bundle.get("irrigationSchedule") as IrrigationSchedule?
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"irrigationSchedule\" is missing and does not have an android:defaultValue")
            }
            val __zones : Array<Zone>?
            if (bundle.containsKey("zones")) {
                // getParcelableArray returns Array<Parcelable>, not Array<Zone>, so a new typed
                // array of the same size is built by casting each element. For example, three
                // parcelables become an Array<Zone> of size 3.
                val __array = bundle.getParcelableArray("zones")
                // A key holding null gives null zones, matching what toBundle writes for null.
                __zones = if (__array != null) {
                    Array(__array.size) { index -> __array[index] as Zone }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
            }
            val __currentScheduleNames : Array<String>?
            if (bundle.containsKey("currentScheduleNames")) {
                __currentScheduleNames = bundle.getStringArray("currentScheduleNames")
                // currentScheduleNames is non-null, so a null stored under a present key is an
                // error, unlike zones.
                if (__currentScheduleNames == null) {
                    throw IllegalArgumentException("Argument \"currentScheduleNames\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentScheduleNames\" is missing and does not have an android:defaultValue")
            }
            return SelectZonesFragmentArgs(__duid, __scheduleId, __irrigationSchedule, __zones,
                    __currentScheduleNames)
        }

        /**
         * Applies the same presence and null rules as fromBundle. SavedStateHandle needs no class
         * loader setup.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectZonesFragmentArgs {
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                // The typed get infers String? from the declared variable, so a value of another
                // type would fail the cast here.
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __scheduleId : String?
            if (savedStateHandle.contains("scheduleId")) {
                __scheduleId = savedStateHandle["scheduleId"]
            } else {
                throw IllegalArgumentException("Required argument \"scheduleId\" is missing and does not have an android:defaultValue")
            }
            val __irrigationSchedule : IrrigationSchedule?
            if (savedStateHandle.contains("irrigationSchedule")) {
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java) ||
                        Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
                    __irrigationSchedule = savedStateHandle["irrigationSchedule"]
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"irrigationSchedule\" is missing and does not have an android:defaultValue")
            }
            val __zones : Array<Zone>?
            if (savedStateHandle.contains("zones")) {
                // Read as Array<Parcelable> so that arrays holding Zone objects can be cast
                // element by element, as in fromBundle.
                val __array: Array<Parcelable>? = savedStateHandle["zones"]
                __zones = if (__array != null) {
                    Array(__array.size) { index -> __array[index] as Zone }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
            }
            val __currentScheduleNames : Array<String>?
            if (savedStateHandle.contains("currentScheduleNames")) {
                // A present key holding null is rejected below, for the same non-null rule as in
                // fromBundle.
                __currentScheduleNames = savedStateHandle["currentScheduleNames"]
                if (__currentScheduleNames == null) {
                    throw IllegalArgumentException("Argument \"currentScheduleNames\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentScheduleNames\" is missing and does not have an android:defaultValue")
            }
            return SelectZonesFragmentArgs(__duid, __scheduleId, __irrigationSchedule, __zones,
                    __currentScheduleNames)
        }
    }
}
