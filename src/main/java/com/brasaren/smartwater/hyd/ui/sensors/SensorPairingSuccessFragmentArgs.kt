/*
 * Holds the four navigation arguments for the sensor pairing success screen and converts them to
 * and from a Bundle or a SavedStateHandle, using the same string keys in both directions. toBundle
 * and toSavedStateHandle write every field. fromBundle and fromSavedStateHandle read the fields
 * back. They default isFromSensorsTab to false when its key is absent, and they throw
 * IllegalArgumentException when any of the other three keys is missing or holds null. The
 * provision body is stored as a Parcelable when its class implements Parcelable, otherwise as a
 * Serializable, and UnsupportedOperationException is thrown when it is neither; the readers test
 * the same condition before reading.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.remote.hyd.SoilSensorProvisionBody
import java.io.Serializable

/**
 * isFromSensorsTab is the only property with a default, so it is the only argument a caller or a
 * stored Bundle may leave out.
 */
data class SensorPairingSuccessFragmentArgs(
    val duid: String,
    val sensorName: String,
    val soilSensorProvisionBody: SoilSensorProvisionBody,
    val isFromSensorsTab: Boolean = false
) : NavArgs {
    /**
     * The key literals here must match the ones fromBundle reads; renaming a key on one side only
     * makes fromBundle throw its "missing" error for that argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromSensorsTab", this.isFromSensorsTab)
        result.putString("duid", this.duid)
        result.putString("sensorName", this.sensorName)
        // The test is made on the class, not the instance, so every call takes the same branch.
        // Parcelable is checked first, so a class implementing both interfaces is always stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java)) {
            result.putParcelable("soilSensorProvisionBody",
                    this.soilSensorProvisionBody as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java)) {
            result.putSerializable("soilSensorProvisionBody",
                    this.soilSensorProvisionBody as Serializable)
        } else {
            throw UnsupportedOperationException(SoilSensorProvisionBody::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This writes the same keys as toBundle. The casts below only change the static type passed to
     * set; the object stored is the same body instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromSensorsTab", this.isFromSensorsTab)
        result.set("duid", this.duid)
        result.set("sensorName", this.sensorName)
        if (Parcelable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java)) {
            result.set("soilSensorProvisionBody",
                    this.soilSensorProvisionBody as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java)) {
            result.set("soilSensorProvisionBody",
                    this.soilSensorProvisionBody as Serializable)
        } else {
            throw UnsupportedOperationException(SoilSensorProvisionBody::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensorPairingSuccessFragmentArgs {
            // This sets the Bundle's class loader to this class's loader before any value is read,
            // so that unparcelling the body can resolve SoilSensorProvisionBody.
            bundle.classLoader = SensorPairingSuccessFragmentArgs::class.java.classLoader
            val __isFromSensorsTab : Boolean
            // An absent key falls back to false, matching the constructor default; a present key
            // is read with getBoolean.
            if (bundle.containsKey("isFromSensorsTab")) {
                __isFromSensorsTab = bundle.getBoolean("isFromSensorsTab")
            } else {
                __isFromSensorsTab = false
            }
            // containsKey separates a missing key from a key that is present but holds null. Both
            // throw, but with different messages, which tells you whether the caller skipped the
            // argument or passed null.
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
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
            val __soilSensorProvisionBody : SoilSensorProvisionBody?
            if (bundle.containsKey("soilSensorProvisionBody")) {
                // This repeats the class-level check from toBundle. bundle.get returns whichever
                // form was stored, and the nullable cast lets a stored null reach the null check
                // below instead of failing inside the cast.
                if (Parcelable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java) ||
                        Serializable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java)) {
                    __soilSensorProvisionBody =
                            bundle.get("soilSensorProvisionBody") as SoilSensorProvisionBody?
                } else {
                    throw UnsupportedOperationException(SoilSensorProvisionBody::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__soilSensorProvisionBody == null) {
                    throw IllegalArgumentException("Argument \"soilSensorProvisionBody\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"soilSensorProvisionBody\" is missing and does not have an android:defaultValue")
            }
            // The constructor arguments are positional, in declaration order, so isFromSensorsTab
            // goes last here even though it is read first.
            return SensorPairingSuccessFragmentArgs(__duid, __sensorName,
                    __soilSensorProvisionBody, __isFromSensorsTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SensorPairingSuccessFragmentArgs {
            // Unlike the Bundle path, the flag is read as a nullable Boolean. A key that is
            // present but holds null throws here instead of falling back to false.
            val __isFromSensorsTab : Boolean?
            if (savedStateHandle.contains("isFromSensorsTab")) {
                __isFromSensorsTab = savedStateHandle["isFromSensorsTab"]
                if (__isFromSensorsTab == null) {
                    throw IllegalArgumentException("Argument \"isFromSensorsTab\" of type boolean does not support null values")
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
            val __soilSensorProvisionBody : SoilSensorProvisionBody?
            if (savedStateHandle.contains("soilSensorProvisionBody")) {
                if (Parcelable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java) ||
                        Serializable::class.java.isAssignableFrom(SoilSensorProvisionBody::class.java)) {
                    // The value comes back as the same object that toSavedStateHandle set, whether
                    // it was stored as a Parcelable or a Serializable.
                    __soilSensorProvisionBody =
                            savedStateHandle["soilSensorProvisionBody"]
                } else {
                    throw UnsupportedOperationException(SoilSensorProvisionBody::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__soilSensorProvisionBody == null) {
                    throw IllegalArgumentException("Argument \"soilSensorProvisionBody\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"soilSensorProvisionBody\" is missing and does not have an android:defaultValue")
            }
            return SensorPairingSuccessFragmentArgs(__duid, __sensorName,
                    __soilSensorProvisionBody, __isFromSensorsTab)
        }
    }
}
