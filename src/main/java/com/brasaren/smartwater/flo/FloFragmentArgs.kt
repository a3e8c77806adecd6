/*
 * Carries the arguments for one navigation destination and converts them to and from a Bundle or a
 * SavedStateHandle. All four conversions use the same string keys, so writing and then reading
 * gives back equal values. nickname, serialNumber and deviceType are required, and the other
 * fields get the same fallbacks on both read paths. The defaults object is stored as a Parcelable
 * or a Serializable, chosen at runtime by checking which of the two PesDefaults implements.
 * Reading throws IllegalArgumentException when a required key is missing or a non-null field holds
 * null.
 */
package com.brasaren.smartwater.flo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import kotlin.jvm.JvmStatic

/**
 * These property defaults match the fallbacks in fromBundle and fromSavedStateHandle, so a change
 * here must be made there too; for example, a missing duid becomes the string "false" in all three
 * places.
 */
data class FloFragmentArgs(
    val nickname: String,
    val serialNumber:String,
    val deviceType: String,
    val isFromSettings: Boolean = false,
    val isIncompleteLYH: Boolean = false,
    val duid:String = "false",
    val destination: String? = null,
    val defaults: PesDefaults? = null,

    ) : NavArgs {
    /**
     * The casts below only run in the branch where the reflection check found PesDefaults
     * assignable to that interface, which is why the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must stay identical to the ones read in fromBundle, or round trips
        // lose values.
        result.putBoolean("isFromSettings", this.isFromSettings)
        result.putBoolean("isIncompleteLYH", this.isIncompleteLYH)
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType",this.deviceType)
        result.putString("duid",this.duid)
        // A null destination is still stored under its key, so fromBundle finds the key, reads
        // null and keeps destination null.
        result.putString("destination",this.destination)
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable; if it implements neither, no defaults key is written and fromBundle returns
        // defaults as null.
        if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
            // A null defaults is stored as a present key with a null value.
            result.putParcelable("defaults", this.defaults as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
            result.putSerializable("defaults", this.defaults as java.io.Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, so either form can be read back by the matching from
        // method.
        val result = SavedStateHandle()
        result["isFromSettings"] = this.isFromSettings
        result["isIncompleteLYH"] = this.isIncompleteLYH
        result["nickname"] = this.nickname
        result["serialNumber"] = this.serialNumber
        result["deviceType"] = this.deviceType
        result["duid"] = this.duid
        result["destination"] = this.destination
        if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
            result["defaults"] = this.defaults as Parcelable?
        } else if (java.io.Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
            result["defaults"] = this.defaults as java.io.Serializable?
        }
        return result
    }
    companion object {
        /**
         * Makes the method callable from Java as a static method on FloFragmentArgs.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloFragmentArgs {
            // Sets the class loader before any read so that get can rebuild a Parcelable or
            // Serializable defaults object from this app's classes.
            bundle.classLoader = FloFragmentArgs::class.java.classLoader
            val __isFromSettings : Boolean
            // containsKey separates a missing key, which falls back to false, from a stored value.
            if (bundle.containsKey("isFromSettings")) {
                __isFromSettings = bundle.getBoolean("isFromSettings")
            } else {
                __isFromSettings = false
            }
            val __isIncompleteLYH : Boolean
            if (bundle.containsKey("isIncompleteLYH")) {
                __isIncompleteLYH = bundle.getBoolean("isIncompleteLYH")
            } else {
                __isIncompleteLYH = false
            }
            // Declared nullable to hold the getString result; after the null check and throw,
            // Kotlin smart-casts it to String for the constructor call.
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : String?
            if (bundle.containsKey("deviceType")) {
                __deviceType = bundle.getString("deviceType")
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __duid : String?
            if (bundle.containsKey("duid")) {
                __duid = bundle.getString("duid")
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only an absent key falls back to "false"; a key present with null throws above
                // instead.
                __duid = "false"
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                // destination is nullable, so a stored null is accepted as it is.
                __destination = bundle.getString("destination")
            } else {
                __destination = null
            }
            val __defaults : PesDefaults?
            if (bundle.containsKey("defaults")) {
                // This reflection check is the same test that toBundle uses to decide how the
                // object was written.
                if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
                    // If the key holds an object of another type, this cast throws
                    // ClassCastException.
                    __defaults = bundle.get("defaults") as PesDefaults?
                } else {
                    // Reached only when the key exists but PesDefaults implements neither
                    // interface; an absent key never gets here.
                    throw UnsupportedOperationException(PesDefaults::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __defaults = null
            }
            // Arguments are positional and three of them are Strings, so reordering them here
            // would silently swap nickname, serialNumber and deviceType.
            return FloFragmentArgs(__nickname, __serialNumber,__deviceType,__isFromSettings, __isIncompleteLYH,__duid  ,__destination, __defaults)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloFragmentArgs {
            val __isFromSettings : Boolean?
            if (savedStateHandle.contains("isFromSettings")) {
                // The declared type Boolean? fixes the generic type parameter of the get call.
                __isFromSettings = savedStateHandle["isFromSettings"]
                if (__isFromSettings == null) {
                    throw IllegalArgumentException("Argument \"isFromSettings\" of type boolean does not support null values")
                }
            } else {
                // An absent key matches the constructor default of false.
                __isFromSettings = false
            }
            val __isIncompleteLYH : Boolean?
            if (savedStateHandle.contains("isIncompleteLYH")) {
                __isIncompleteLYH = savedStateHandle["isIncompleteLYH"]
                if (__isIncompleteLYH == null) {
                    throw IllegalArgumentException("Argument \"isIncompleteLYH\" of type boolean does not support null values")
                }
            } else {
                __isIncompleteLYH = false
            }
            val __nickname : String?
            if (savedStateHandle.contains("nickname")) {
                __nickname = savedStateHandle["nickname"]
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (savedStateHandle.contains("serialNumber")) {
                __serialNumber = savedStateHandle["serialNumber"]
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : String?
            if (savedStateHandle.contains("deviceType")) {
                __deviceType = savedStateHandle["deviceType"]
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __duid : String?
            if (savedStateHandle.contains("duid")) {
                __duid = savedStateHandle["duid"]
                if (__duid == null) {
                    throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
                }
            } else {
                // As in fromBundle, only a missing duid becomes "false".
                __duid = "false"
            }
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle["destination"]
            } else {
                __destination = null
            }
            val __defaults : PesDefaults?
            if (savedStateHandle.contains("defaults")) {
                if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
                    // The target type PesDefaults? fixes the generic parameter; no Parcelable or
                    // Serializable cast is needed, because the handle holds the object itself.
                    __defaults = savedStateHandle["defaults"]
                } else {
                    throw UnsupportedOperationException(PesDefaults::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __defaults = null
            }
            // Example: FloFragmentArgs("Kitchen", "SN1", "flo").toSavedStateHandle() read back
            // here gives isFromSettings false, isIncompleteLYH false, duid "false", destination
            // null and defaults null, which equals the original.
            return FloFragmentArgs(__nickname,__serialNumber,__deviceType, __isFromSettings, __isIncompleteLYH,__duid ,__destination, __defaults)
        }
    }
}
