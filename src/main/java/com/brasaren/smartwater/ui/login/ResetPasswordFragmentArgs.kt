/*
 * Moves the reset-password screen's one required username argument between a typed value object
 * and either a Bundle or a SavedStateHandle. The to* methods write the value under the key
 * "username", and the from* factories read that same key back. Both sides must therefore use the
 * identical key string.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
        val username: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("username", this.username)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("username", this.username)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // Sets the class loader before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            val __username : String?
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                // An absent key and a key holding null are rejected as two separate cases. Both
                // throw IllegalArgumentException, so a null username never reaches the
                // constructor.
                if (__username == null) {
                    throw IllegalArgumentException("Argument "
                            + "\"username\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing "
                        + "and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs(__username)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ResetPasswordFragmentArgs {
            val __username : String?
            if (savedStateHandle.contains("username")) {
                // contains() is true even for a key stored with a null value, so the null check
                // that follows is still needed.
                __username = savedStateHandle.get<String?>("username")
                if (__username == null) {
                    throw IllegalArgumentException("Argument "
                            + "\"username\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing "
                        + "and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs(__username)
        }
    }
}
