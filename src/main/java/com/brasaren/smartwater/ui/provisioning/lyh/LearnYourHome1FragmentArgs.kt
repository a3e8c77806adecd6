/*
 * Converts LearnYourHome1Fragment's two required string arguments, clientId and destination,
 * between this data class and the Bundle or SavedStateHandle that carries them. toBundle and
 * toSavedStateHandle write both values under the same keys that fromBundle and
 * fromSavedStateHandle read, so a value written by one side comes back unchanged through the
 * matching reader. Both readers throw IllegalArgumentException for a missing key or a null value,
 * so every instance holds two non-null strings.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args for LearnYourHome1Fragment
 */
data class LearnYourHome1FragmentArgs(
    val clientId: String,
    val destination: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones fromBundle reads; renaming one side alone makes
        // fromBundle throw for a missing argument.
        result.putString("clientId", this.clientId)
        result.putString("destination", this.destination)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clientId", this.clientId)
        result.set("destination", this.destination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnYourHome1FragmentArgs {
            // Sets the class loader the bundle uses when unmarshalling its contents, before any
            // value is read.
            bundle.setClassLoader(LearnYourHome1FragmentArgs::class.java.classLoader)
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            // Both values have passed their null checks here, so they are smart-cast to non-null
            // String for the constructor.
            return LearnYourHome1FragmentArgs(__clientId, __destination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LearnYourHome1FragmentArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                __destination = savedStateHandle["destination"]
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return LearnYourHome1FragmentArgs(__clientId, __destination)
        }
    }
}
