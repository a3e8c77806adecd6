/*
 * Carries the five navigation arguments of a temperature screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same five keys in both directions. toBundle and
 * toSavedStateHandle write every property, and fromBundle and fromSavedStateHandle read them back.
 * The readers throw IllegalArgumentException when clientId, temperature or key is missing or null,
 * and fall back to false for isHandlelessFaucet and to the text "null" for nickname. Because the
 * keys match on both sides, a round trip through either pair gives back an equal instance.
 */
package com.brasaren.smartwater.ui.temperature

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * clientId, temperature and key have no defaults. The nickname default is the four-character
 * string "null", which is not the same as a null reference, so code checking nickname == null will
 * not match it.
 */
data class TemperatureMqttFragmentArgs(
    val clientId: String,
    val temperature: String,
    val key: String,
    val isHandlelessFaucet: Boolean = false,
    val nickname: String? = "null"
) : NavArgs {
    /**
     * Writes all five keys, including a null nickname, so fromBundle finds every key present and
     * takes none of its fallback branches.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("temperature", this.temperature)
        result.putString("key", this.key)
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
        result.putString("nickname", this.nickname)
        return result
    }

    /**
     * Mirrors toBundle key for key, so the result can be passed straight to fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clientId", this.clientId)
        result.set("temperature", this.temperature)
        result.set("key", this.key)
        result.set("isHandlelessFaucet", this.isHandlelessFaucet)
        result.set("nickname", this.nickname)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemperatureMqttFragmentArgs {
            // Sets the class loader before any value is read, so the Bundle's contents are
            // unparcelled with the loader that loaded this class.
            bundle.classLoader = TemperatureMqttFragmentArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            val __temperature : String?
            if (bundle.containsKey("temperature")) {
                __temperature = bundle.getString("temperature")
                if (__temperature == null) {
                    throw IllegalArgumentException("Argument \"temperature\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"temperature\" is missing and does not have an android:defaultValue")
            }
            val __key : String?
            if (bundle.containsKey("key")) {
                __key = bundle.getString("key")
                if (__key == null) {
                    throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
            }
            // getBoolean returns a primitive and cannot give null, so only absence is checked
            // here, and absence means false.
            val __isHandlelessFaucet : Boolean
            if (bundle.containsKey("isHandlelessFaucet")) {
                __isHandlelessFaucet = bundle.getBoolean("isHandlelessFaucet")
            } else {
                __isHandlelessFaucet = false
            }
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
            } else {
                __nickname = "null"
            }
            // Arguments are passed positionally in constructor order, so this order must follow
            // the property order of the class.
            return TemperatureMqttFragmentArgs(__clientId, __temperature, __key, __isHandlelessFaucet, __nickname)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TemperatureMqttFragmentArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            val __temperature : String?
            if (savedStateHandle.contains("temperature")) {
                __temperature = savedStateHandle["temperature"]
                if (__temperature == null) {
                    throw IllegalArgumentException("Argument \"temperature\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"temperature\" is missing and does not have an android:defaultValue")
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
            // Unlike fromBundle, this reads a nullable Boolean because a SavedStateHandle can hold
            // null for the key, and that case is rejected rather than treated as false.
            val __isHandlelessFaucet : Boolean?
            if (savedStateHandle.contains("isHandlelessFaucet")) {
                __isHandlelessFaucet = savedStateHandle["isHandlelessFaucet"]
                if (__isHandlelessFaucet == null) {
                    throw IllegalArgumentException("Argument \"isHandlelessFaucet\" of type boolean does not support null values")
                }
            } else {
                __isHandlelessFaucet = false
            }
            val __nickname : String?
            if (savedStateHandle.contains("nickname")) {
                // As in fromBundle, a stored null passes through unchanged, and only a missing key
                // gives the string "null".
                __nickname = savedStateHandle["nickname"]
            } else {
                __nickname = "null"
            }
            return TemperatureMqttFragmentArgs(__clientId, __temperature, __key, __isHandlelessFaucet, __nickname)
        }
    }
}
