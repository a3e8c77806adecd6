/*
 * Holds the arguments for a migration login screen and converts them to and from a Bundle and a
 * SavedStateHandle. Both use string keys equal to the property names. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. Each reader falls back to
 * the constructor defaults when a key is absent, so an empty Bundle or handle gives false flags,
 * an empty email, loginType "flo" and a null error. The keys must match across all four methods,
 * because a mismatched key silently reads back as its default.
 */
package com.brasaren.smartwater.ui.migration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * isSocialLoginError holds a String rather than a Boolean, and it is the only argument that may be
 * null.
 */
data class FloMigrationLoginFragmentArgs(
    val fromSplash: Boolean = false,
    val userEmail: String = "",
    val loginType: String = "flo",
    val isSocialLogin: Boolean = false,
    val isSocialAgreementPending: Boolean = false,
    val isSocialAgreementCancel: Boolean = false,
    val isSocialLoginError: String? = null
) : NavArgs {
    /**
     * Every key is written, even when its value equals the default. A null isSocialLoginError is
     * stored as a present key with a null value, and fromBundle reads that back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromSplash", this.fromSplash)
        result.putString("userEmail", this.userEmail)
        result.putString("loginType", this.loginType)
        result.putBoolean("isSocialLogin", this.isSocialLogin)
        result.putBoolean("isSocialAgreementPending", this.isSocialAgreementPending)
        result.putBoolean("isSocialAgreementCancel", this.isSocialAgreementCancel)
        result.putString("isSocialLoginError", this.isSocialLoginError)
        return result
    }

    /**
     * Writes the same keys as toBundle, so a handle built here holds every key and the reader
     * never falls back to a default.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromSplash", this.fromSplash)
        result.set("userEmail", this.userEmail)
        result.set("loginType", this.loginType)
        result.set("isSocialLogin", this.isSocialLogin)
        result.set("isSocialAgreementPending", this.isSocialAgreementPending)
        result.set("isSocialAgreementCancel", this.isSocialAgreementCancel)
        result.set("isSocialLoginError", this.isSocialLoginError)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloMigrationLoginFragmentArgs {
            // Sets the class loader before any read, so the Bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = FloMigrationLoginFragmentArgs::class.java.classLoader
            // An absent key gives false, the same value as the constructor default.
            val fromSplash: Boolean = if (bundle.containsKey("fromSplash")) {
                bundle.getBoolean("fromSplash")
            } else {
                false
            }
            val userEmail: String = if (bundle.containsKey("userEmail")) {
                // A key that is present but null throws instead of falling back. For example,
                // putString("userEmail", null) fails, while leaving the key out yields "".
                bundle.getString("userEmail") ?: throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val loginType: String = if (bundle.containsKey("loginType")) {
                // Same rule as userEmail, except that an absent key yields "flo".
                bundle.getString("loginType") ?: throw IllegalArgumentException("Argument \"loginType\" is marked as non-null but was passed a null value.")
            } else {
                "flo"
            }
            val isSocialLogin: Boolean = if (bundle.containsKey("isSocialLogin")) {
                bundle.getBoolean("isSocialLogin")
            } else {
                false
            }
            val isSocialAgreementPending: Boolean =
                if (bundle.containsKey("isSocialAgreementPending")) {
                    bundle.getBoolean("isSocialAgreementPending")
                } else {
                    false
                }
            val isSocialAgreementCancel: Boolean =
                if (bundle.containsKey("isSocialAgreementCancel")) {
                    bundle.getBoolean("isSocialAgreementCancel")
                } else {
                    false
                }
            // Because this argument is nullable, a present key holding null and an absent key both
            // produce null.
            val isSocialLoginError: String? = if (bundle.containsKey("isSocialLoginError")) {
                bundle.getString("isSocialLoginError")
            } else {
                null
            }
            // Arguments are passed by position, so this order must match the constructor parameter
            // order.
            return FloMigrationLoginFragmentArgs(fromSplash, userEmail, loginType, isSocialLogin, isSocialAgreementPending, isSocialAgreementCancel, isSocialLoginError)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloMigrationLoginFragmentArgs {
            // A SavedStateHandle can hold null under a Boolean key, so a present null is rejected
            // with an exception rather than treated as false.
            val fromSplash: Boolean = if (savedStateHandle.contains("fromSplash")) {
                savedStateHandle.get<Boolean>("fromSplash") ?: throw IllegalArgumentException("Argument \"fromSplash\" of type boolean does not support null values")
            } else {
                false
            }
            val userEmail: String = if (savedStateHandle.contains("userEmail")) {
                savedStateHandle.get<String>("userEmail") ?: throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val loginType: String = if (savedStateHandle.contains("loginType")) {
                savedStateHandle.get<String>("loginType") ?: throw IllegalArgumentException("Argument \"loginType\" is marked as non-null but was passed a null value")
            } else {
                "flo"
            }
            val isSocialLogin: Boolean = if (savedStateHandle.contains("isSocialLogin")) {
                savedStateHandle.get<Boolean>("isSocialLogin") ?: throw IllegalArgumentException("Argument \"isSocialLogin\" of type boolean does not support null values")
            } else {
                false
            }
            // Like the other flags, a stored null throws, while an absent key yields false.
            val isSocialAgreementPending: Boolean = if (savedStateHandle.contains("isSocialAgreementPending")) {
                savedStateHandle.get<Boolean>("isSocialAgreementPending") ?: throw IllegalArgumentException("Argument \"isSocialAgreementPending\" of type boolean does not support null values")
            } else {
                false
            }
            val isSocialAgreementCancel: Boolean = if (savedStateHandle.contains("isSocialAgreementCancel")) {
                savedStateHandle.get<Boolean>("isSocialAgreementCancel") ?: throw IllegalArgumentException("Argument \"isSocialAgreementCancel\" of type boolean does not support null values")
            } else {
                false
            }
            // This is the only read here that accepts a stored null without throwing.
            val isSocialLoginError: String? = if (savedStateHandle.contains("isSocialLoginError")) {
                savedStateHandle.get<String>("isSocialLoginError")
            } else {
                null
            }
            // Uses the same positional order as fromBundle, so both readers build identical
            // objects from matching contents.
            return FloMigrationLoginFragmentArgs(fromSplash, userEmail, loginType, isSocialLogin, isSocialAgreementPending, isSocialAgreementCancel, isSocialLoginError)
        }
    }
}
