/*
 * Carries four required navigation arguments for a schedule screen: a name, a duid, an
 * IrrigationSchedule and an array of existing schedule names. Callers pack them with toBundle or
 * toSavedStateHandle, and the receiving side rebuilds them with fromBundle or
 * fromSavedStateHandle. Both sides use the same four string keys, so renaming a key in one place
 * breaks the round trip. Reading checks that each key is present and non-null, in a fixed order,
 * and throws IllegalArgumentException at the first failure.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import java.io.Serializable

/**
 * All four properties are non-null, and every reader rejects a missing or null value. Because
 * currentScheduleNames is an array, equals, hashCode and toString below compare, hash and print it
 * by content, not by reference.
 */
data class ScheduleFragmentArgs(
    val name: String,
    val duid: String,
    val irrigationSchedule: IrrigationSchedule,
    val currentScheduleNames: Array<String>
) : NavArgs {
    /**
     * Writes every property under the key that fromBundle reads back, so the two must stay in
     * step.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("duid", this.duid)
        // Picks the storage type by checking IrrigationSchedule's declared interfaces at runtime.
        // If it implements both, Parcelable wins because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putSerializable("irrigationSchedule", this.irrigationSchedule as Serializable)
        } else {
            // Fires only when IrrigationSchedule implements neither interface, so the Bundle could
            // not store it.
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putStringArray("currentScheduleNames", this.currentScheduleNames)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, but targets
     * a SavedStateHandle, such as one handed to a ViewModel.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("name", this.name)
        result.set("duid", this.duid)
        if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.set("irrigationSchedule", this.irrigationSchedule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.set("irrigationSchedule", this.irrigationSchedule as Serializable)
        } else {
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("currentScheduleNames", this.currentScheduleNames)
        return result
    }

    /**
     * Arrays compare by reference with !=, so contentEquals is needed. Two instances holding
     * separate arrays ["A","B"] and ["A","B"] are equal here, but ["A","B"] and ["B","A"] are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleFragmentArgs) return false
        if (name != other.name) return false
        if (duid != other.duid) return false
        if (irrigationSchedule != other.irrigationSchedule) return false
        if (!currentScheduleNames.contentEquals(other.currentScheduleNames)) return false
        return true
    }

    /**
     * Uses contentHashCode so that instances which are equal by array content also get the same
     * hash, which keeps the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + duid.hashCode()
        result = 31 * result + irrigationSchedule.hashCode()
        // Each step multiplies the running value by 31 before adding the next field's hash. Int
        // overflow simply wraps, which is harmless for a hash.
        result = 31 * result + currentScheduleNames.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the array elements, for example [A, B], instead of the array's
        // identity string.
        return "ScheduleFragmentArgs(name=$name, duid=$duid, irrigationSchedule=$irrigationSchedule, currentScheduleNames=${currentScheduleNames.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleFragmentArgs {
            // The Bundle needs this class's loader to rebuild an IrrigationSchedule that was
            // stored as a Parcelable or Serializable.
            bundle.classLoader = ScheduleFragmentArgs::class.java.classLoader
            val __fromBundle_name : String?
            if (bundle.containsKey("name")) {
                __fromBundle_name = bundle.getString("name")
                if (__fromBundle_name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }

            val __fromBundle_duid : String?
            if (bundle.containsKey("duid")) {
                __fromBundle_duid = bundle.getString("duid")
                if (__fromBundle_duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }

            val __fromBundle_irrigationSchedule : IrrigationSchedule?
            if (bundle.containsKey("irrigationSchedule")) {
                // The same interface check as in toBundle, so a type that could never have been
                // written is reported with UnsupportedOperationException rather than a failed
                // cast.
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java) ||
                    Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
                    // bundle.get returns whichever stored form was used, Parcelable or
                    // Serializable, and the cast restores the concrete type. A value of an
                    // unrelated type under this key would throw ClassCastException.
                    __fromBundle_irrigationSchedule = bundle.get("irrigationSchedule") as IrrigationSchedule?
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__fromBundle_irrigationSchedule == null) {
                    throw IllegalArgumentException("Argument \"irrigationSchedule\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"irrigationSchedule\" is missing and does not have an android:defaultValue")
            }

            val __fromBundle_currentScheduleNames : Array<String>?
            if (bundle.containsKey("currentScheduleNames")) {
                __fromBundle_currentScheduleNames = bundle.getStringArray("currentScheduleNames")
                if (__fromBundle_currentScheduleNames == null) {
                    throw IllegalArgumentException("Argument \"currentScheduleNames\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentScheduleNames\" is missing and does not have an android:defaultValue")
            }

            // All four locals have been null-checked above, so they are passed as non-null. The
            // array needs an explicit cast because its declared type is nullable.
            return ScheduleFragmentArgs(__fromBundle_name, __fromBundle_duid,
                __fromBundle_irrigationSchedule,
                __fromBundle_currentScheduleNames as Array<String>)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScheduleFragmentArgs {
            val __fromBundle_name : String?
            if (savedStateHandle.contains("name")) {
                __fromBundle_name = savedStateHandle["name"]
                if (__fromBundle_name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }

            val __fromBundle_duid : String?
            if (savedStateHandle.contains("duid")) {
                __fromBundle_duid = savedStateHandle["duid"]
                if (__fromBundle_duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
            }

            val __fromBundle_irrigationSchedule : IrrigationSchedule?
            if (savedStateHandle.contains("irrigationSchedule")) {
                if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java) ||
                    Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
                    // The handle's untyped get is cast to IrrigationSchedule. A value of another
                    // type under this key would throw ClassCastException here rather than in the
                    // null check below.
                    __fromBundle_irrigationSchedule =
                            savedStateHandle["irrigationSchedule"] as IrrigationSchedule?
                } else {
                    throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__fromBundle_irrigationSchedule == null) {
                    throw IllegalArgumentException("Argument \"irrigationSchedule\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"irrigationSchedule\" is missing and does not have an android:defaultValue")
            }

            val __fromBundle_currentScheduleNames : Array<String>?
            if (savedStateHandle.contains("currentScheduleNames")) {
                // The value comes back exactly as it was stored by toSavedStateHandle, so an
                // Array<String> is returned as an Array<String>.
                __fromBundle_currentScheduleNames =
                        savedStateHandle["currentScheduleNames"]
                if (__fromBundle_currentScheduleNames == null) {
                    throw IllegalArgumentException("Argument \"currentScheduleNames\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentScheduleNames\" is missing and does not have an android:defaultValue")
            }

            return ScheduleFragmentArgs(__fromBundle_name, __fromBundle_duid,
                __fromBundle_irrigationSchedule,
                __fromBundle_currentScheduleNames as Array<String>)
        }
    }
}
