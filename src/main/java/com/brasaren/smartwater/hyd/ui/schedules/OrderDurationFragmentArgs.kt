/*
 * Carries the arguments for an order-and-duration screen as one value and converts it to and from
 * the two containers Android navigation and view models use, a Bundle and a SavedStateHandle.
 * toBundle pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. Each
 * writer puts all seven keys, and it writes the two nullable objects as explicit null entries, so
 * its reader finds every required key present. The readers check keys in a fixed order and throw
 * IllegalArgumentException at the first missing required key or forbidden null. Only isManualRun
 * may be absent, in which case it falls back to false.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import java.io.Serializable

/**
 * As a data class with an Array property, equals and hashCode compare zones by array reference
 * rather than contents. Two instances built from equal but separate arrays are therefore not
 * equal.
 */
data class OrderDurationFragmentArgs(
    val orderDurationTitle: String,
    val duid: String,
    val zones: Array<Zone>,
    val irrigationSchedule: IrrigationSchedule?,
    val createScheduleRequest: CreateScheduleRequest?,
    val hasLinkedSensors: Boolean,
    val isManualRun: Boolean = false,
) : NavArgs {
    /**
     * The suppression silences warnings on the casts to Parcelable? and Serializable? below. Each
     * cast is reached only after the runtime check shows that the class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderDurationTitle", this.orderDurationTitle)
        result.putString("duid", this.duid)
        // putParcelableArray stores zones as a plain Parcelable array, so fromBundle has to copy
        // the elements back into a typed Array<Zone>.
        result.putParcelableArray("zones", this.zones)
        // The test is on the class, not the value. Parcelable is tried first, so a class
        // implementing both interfaces is written with putParcelable. A null schedule casts to
        // null and is still written, which keeps the key present for fromBundle.
        if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putSerializable("irrigationSchedule", this.irrigationSchedule as Serializable?)
        } else {
            // Throws whenever the class implements neither interface, even when the property
            // itself is null, so the whole conversion fails before the remaining keys are written.
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
            result.putParcelable("createScheduleRequest", this.createScheduleRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
            result.putSerializable("createScheduleRequest", this.createScheduleRequest as
                    Serializable?)
        } else {
            throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Key order inside the Bundle has no effect, because the readers look each value up by
        // name.
        result.putBoolean("isManualRun", this.isManualRun)
        result.putBoolean("hasLinkedSensors", this.hasLinkedSensors)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Builds a fresh handle with the same seven keys as toBundle, so either container can be
        // read back by its matching companion method.
        val result = SavedStateHandle()
        result.set("orderDurationTitle", this.orderDurationTitle)
        result.set("duid", this.duid)
        // The array is stored as it is, without conversion. fromSavedStateHandle reads it back as
        // Array<Parcelable> and copies it element by element.
        result.set("zones", this.zones)
        if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.set("irrigationSchedule", this.irrigationSchedule as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.set("irrigationSchedule", this.irrigationSchedule as Serializable?)
        } else {
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
            result.set("createScheduleRequest", this.createScheduleRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
            result.set("createScheduleRequest", this.createScheduleRequest as Serializable?)
        } else {
            throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isManualRun", this.isManualRun)
        result.set("hasLinkedSensors", this.hasLinkedSensors)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OrderDurationFragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal app classes
            // such as Zone, which a default loader may not find.
            bundle.classLoader = OrderDurationFragmentArgs::class.java.classLoader
            val __orderDurationTitle : String?
            if (bundle.containsKey("orderDurationTitle")) {
                // Checking containsKey first separates a missing key from a stored null, and each
                // case gets its own message. getString also yields null when the stored value is
                // not a String, so that case is reported as a null value.
                __orderDurationTitle = bundle.getString("orderDurationTitle")
                if (__orderDurationTitle == null) {
                    throw IllegalArgumentException("Argument \"orderDurationTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderDurationTitle\" is missing and does not have an android:defaultValue")
            }
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }
            val __zones : Array<Zone>?
            if (bundle.containsKey("zones")) {
                // For example, a stored array of three Parcelables becomes a new Array<Zone> of
                // size three, with each element cast in turn. An element that is not a Zone throws
                // ClassCastException rather than IllegalArgumentException. An empty array is
                // accepted and gives empty zones.
                val zonesTemp = bundle.getParcelableArray("zones")
                __zones = if (zonesTemp != null) {
                        Array<Zone>(zonesTemp.size) {
                                zonesTemp[it] as Zone
                            }
                    } else {
                        null
                    }
                if (__zones == null) {
                    throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
            }
            val __irrigationSchedule : IrrigationSchedule?
            if (bundle.containsKey("irrigationSchedule")) {
                // bundle.get returns whatever object is stored, and the cast to
                // IrrigationSchedule? lets null through. A key written with a null schedule
                // therefore yields a null schedule, but a missing key still throws.
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java) ||
                        Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)){
                    __irrigationSchedule =
                            bundle.get("irrigationSchedule") as IrrigationSchedule?
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"irrigationSchedule\" is missing and does not have an android:defaultValue")
            }
            val __createScheduleRequest : CreateScheduleRequest?
            if (bundle.containsKey("createScheduleRequest")) {
                // This follows the same rule as irrigationSchedule: the key is required, while a
                // null value is allowed and kept.
                if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)
                        ) {
                    __createScheduleRequest =
                            bundle.get("createScheduleRequest") as CreateScheduleRequest?
                } else {
                    throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createScheduleRequest\" is missing and does not have an android:defaultValue")
            }
            // A Bundle without isManualRun gives false. getBoolean also returns false when the
            // stored value is not a Boolean, so such a value never raises an error.
            val __isManualRun : Boolean
            if (bundle.containsKey("isManualRun")) {
                __isManualRun = bundle.getBoolean("isManualRun")
            } else {
                __isManualRun = false
            }
            val __hasLinkedSensors : Boolean
            // Unlike isManualRun, this flag has no fallback. A Bundle built without it is rejected
            // even though both are plain booleans.
            if (bundle.containsKey("hasLinkedSensors")) {
                __hasLinkedSensors = bundle.getBoolean("hasLinkedSensors")
            } else {
                throw IllegalArgumentException("Required argument \"hasLinkedSensors\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional and follow the constructor order, hasLinkedSensors
            // before isManualRun, which is the reverse of the order they are read. Swapping them
            // would silently exchange the two flags.
            return OrderDurationFragmentArgs(__orderDurationTitle, __duid, __zones, __irrigationSchedule, __createScheduleRequest, __hasLinkedSensors, __isManualRun)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDurationFragmentArgs
                {
            // There is no class-loader step here, because a SavedStateHandle holds the objects
            // themselves rather than a marshalled form.
            val __orderDurationTitle : String?
            if (savedStateHandle.contains("orderDurationTitle")) {
                __orderDurationTitle = savedStateHandle["orderDurationTitle"]
                if (__orderDurationTitle == null) {
                    throw IllegalArgumentException("Argument \"orderDurationTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderDurationTitle\" is missing and does not have an android:defaultValue")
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
            val __zones : Array<Zone>?
            if (savedStateHandle.contains("zones")) {
                // The value is read as Array<Parcelable> and copied into Array<Zone>, so the
                // result is a typed array of Zone whatever array type the handle holds. Any
                // non-Zone element fails the cast.
                val zonesTemp = savedStateHandle.get<Array<Parcelable>>("zones")
                __zones = if (zonesTemp != null) {
                        Array<Zone>(zonesTemp.size) {
                                zonesTemp[it] as Zone
                            }
                    } else {
                        null
                    }
                if (__zones == null) {
                    throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
            }
            val __irrigationSchedule : IrrigationSchedule?
            if (savedStateHandle.contains("irrigationSchedule")) {
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java) ||
                        Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)){
                    // As in fromBundle, an explicit null under this key is accepted and a missing
                    // key is not.
                    __irrigationSchedule = savedStateHandle.get<IrrigationSchedule?>("irrigationSchedule")
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"irrigationSchedule\" is missing and does not have an android:defaultValue")
            }
            val __createScheduleRequest : CreateScheduleRequest?
            if (savedStateHandle.contains("createScheduleRequest")) {
                if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)
                        ) {
                    __createScheduleRequest =
                            savedStateHandle.get<CreateScheduleRequest?>("createScheduleRequest")
                } else {
                    throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createScheduleRequest\" is missing and does not have an android:defaultValue")
            }
            // This is Boolean? here, unlike in fromBundle, because a handle can hold an explicit
            // null for the key. Such a null is rejected, while a missing key still gives false.
            val __isManualRun : Boolean?
            if (savedStateHandle.contains("isManualRun")) {
                __isManualRun = savedStateHandle["isManualRun"]
                if (__isManualRun == null) {
                    throw IllegalArgumentException("Argument \"isManualRun\" of type boolean does not support null values")
                }
            } else {
                __isManualRun = false
            }
            val __hasLinkedSensors : Boolean?
            if (savedStateHandle.contains("hasLinkedSensors")) {
                // A stored null is rejected with the same boolean message as isManualRun, and a
                // missing key throws the required-argument error instead of defaulting.
                __hasLinkedSensors = savedStateHandle["hasLinkedSensors"]
                if (__hasLinkedSensors == null) {
                    throw IllegalArgumentException("Argument \"hasLinkedSensors\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hasLinkedSensors\" is missing and does not have an android:defaultValue")
            }
            return OrderDurationFragmentArgs(__orderDurationTitle, __duid, __zones, __irrigationSchedule, __createScheduleRequest, __hasLinkedSensors, __isManualRun)
        }
    }
}
