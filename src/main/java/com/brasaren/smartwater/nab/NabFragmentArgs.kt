/*
 * Carries a screen's three navigation arguments. It converts them to and from a Bundle or a
 * SavedStateHandle under the keys "nickname", "serialNumber" and "destination". Both readers apply
 * the same rules. The two required strings must be present and non-null, or an
 * IllegalArgumentException is thrown. A missing destination falls back to the text "null". Writing
 * with toBundle and reading back with fromBundle gives an equal instance, and the same holds for
 * the SavedStateHandle pair.
 */
package com.brasaren.smartwater.nab

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NabFragmentArgs(
    val nickname: String,
    val serialNumber: String,
    val destination: String? = "null"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("nickname", nickname)
        result.putString("serialNumber", serialNumber)
        // Destination is written even when it is null, so the key always exists. A later
        // fromBundle then keeps that null instead of substituting the text "null".
        result.putString("destination", destination)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("nickname", nickname)
        result.set("serialNumber", serialNumber)
        result.set("destination", destination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NabFragmentArgs {
            // Sets the bundle's class loader before any value is read, so unparcelling uses the
            // loader that loaded this class.
            bundle.classLoader = NabFragmentArgs::class.java.classLoader
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
                // A key that is present but holds null is rejected just like a missing key, so
                // nickname always ends up non-null.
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
            val __destination : String?
            if (bundle.containsKey("destination")) {
                // Only here can destination become a real null, when the key is present and holds
                // null. An absent key instead gives the four-letter string "null" below, which is
                // not a Kotlin null.
                __destination = bundle.getString("destination")
            } else {
                __destination = "null"
            }
            return NabFragmentArgs(
            nickname = __nickname,
            serialNumber = __serialNumber,
            destination = __destination
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NabFragmentArgs {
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
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                // Same split as fromBundle: a stored null stays null, while a missing key gives
                // the string "null".
                __destination = savedStateHandle["destination"]
            } else {
                __destination = "null"
            }
            return NabFragmentArgs(
            nickname = __nickname,
            serialNumber = __serialNumber,
            destination = __destination
            )
        }
    }
}
