/*
 * Carries the one required emailAddress argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "emailAddress". Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so every instance they return
 * holds a non-null string.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditEmailAddressFragmentArgs(
    val emailAddress: String,
) : NavArgs {
    /**
     * Writes the same key that fromBundle reads, so a round trip returns an equal instance.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("emailAddress", this@EditEmailAddressFragmentArgs.emailAddress)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("emailAddress", this@EditEmailAddressFragmentArgs.emailAddress)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEmailAddressFragmentArgs {
            // Set before reading so the Bundle unparcels its contents with this class's loader.
            bundle.setClassLoader(EditEmailAddressFragmentArgs::class.java.classLoader)
            val __emailAddress: String?
            if (bundle.containsKey("emailAddress")) {
                __emailAddress = bundle.getString("emailAddress")
                // A key that is present with a null value, as after putString("emailAddress",
                // null), is rejected just like a missing key.
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return EditEmailAddressFragmentArgs(__emailAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditEmailAddressFragmentArgs {
            val __emailAddress: String?
            if (savedStateHandle.contains("emailAddress")) {
                __emailAddress = savedStateHandle["emailAddress"]
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return EditEmailAddressFragmentArgs(__emailAddress)
        }
    }
}
