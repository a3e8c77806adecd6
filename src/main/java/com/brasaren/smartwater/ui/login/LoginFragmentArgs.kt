/*
 * Holds four navigation arguments and converts them to and from a Bundle or a SavedStateHandle,
 * with the property names as keys. The to-methods write every field unconditionally, so a round
 * trip through either container gives back an equal instance. The from-methods fill any missing
 * key with the constructor's default (false or null). They differ on a present key that holds
 * null: fromSavedStateHandle rejects it for a boolean with IllegalArgumentException. Only the
 * error string may be null.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each default here matches the fallback the from-methods use for an absent key, so
 * LoginFragmentArgs() equals fromBundle(Bundle()).
 */
data class LoginFragmentArgs(
    val isSocialLogin: Boolean = false,
    val isSocialAgreementPending: Boolean = false,
    val isSocialAgreementCancel: Boolean = false,
    val isSocialLoginError: String? = null
) : NavArgs {
    /**
     * Writes all four keys even when they hold defaults, and a null isSocialLoginError is stored
     * as a present key holding null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSocialLogin", this.isSocialLogin)
        result.putBoolean("isSocialAgreementPending", this.isSocialAgreementPending)
        result.putBoolean("isSocialAgreementCancel", this.isSocialAgreementCancel)
        result.putString("isSocialLoginError", this.isSocialLoginError)
        return result
    }

    /**
     * Uses the same four keys as toBundle, so fromSavedStateHandle(toSavedStateHandle())
     * reproduces this instance; for example isSocialLogin=true with the other fields at their
     * defaults comes back unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isSocialLogin"] = this.isSocialLogin
        result["isSocialAgreementPending"] = this.isSocialAgreementPending
        result["isSocialAgreementCancel"] = this.isSocialAgreementCancel
        result["isSocialLoginError"] = this.isSocialLoginError
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Set before any value is read, so unparcelling uses the class loader that loaded this
            // class.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val isSocialLogin: Boolean
            // A missing key falls back to false; for example a bundle holding only
            // isSocialLogin=true yields (true, false, false, null).
            if (bundle.containsKey("isSocialLogin")) {
                isSocialLogin = bundle.getBoolean("isSocialLogin")
            } else {
                isSocialLogin = false
            }
            val isSocialAgreementPending: Boolean
            if (bundle.containsKey("isSocialAgreementPending")) {
                isSocialAgreementPending = bundle.getBoolean("isSocialAgreementPending")
            } else {
                isSocialAgreementPending = false
            }
            val isSocialAgreementCancel: Boolean
            if (bundle.containsKey("isSocialAgreementCancel")) {
                isSocialAgreementCancel = bundle.getBoolean("isSocialAgreementCancel")
            } else {
                isSocialAgreementCancel = false
            }
            val isSocialLoginError: String?
            if (bundle.containsKey("isSocialLoginError")) {
                // getString can return null even when the key is present, and that is accepted
                // because the field is nullable.
                isSocialLoginError = bundle.getString("isSocialLoginError")
            } else {
                isSocialLoginError = null
            }
            return LoginFragmentArgs(
                isSocialLogin,
                isSocialAgreementPending,
                isSocialAgreementCancel,
                isSocialLoginError
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val isSocialLogin: Boolean
            if (savedStateHandle.contains("isSocialLogin")) {
                // The declared Boolean type fixes the generic get's type argument, and the elvis
                // throws only for a stored null; a missing key is handled by the else branch
                // instead.
                isSocialLogin = savedStateHandle["isSocialLogin"] ?: throw IllegalArgumentException(
                    "Argument \"isSocialLogin\" of type boolean does not support null values"
                )
            } else {
                isSocialLogin = false
            }
            val isSocialAgreementPending: Boolean
            if (savedStateHandle.contains("isSocialAgreementPending")) {
                isSocialAgreementPending = savedStateHandle["isSocialAgreementPending"]
                    ?: throw IllegalArgumentException(
                        "Argument \"isSocialAgreementPending\" of type boolean does not support null values"
                    )
            } else {
                isSocialAgreementPending = false
            }
            val isSocialAgreementCancel: Boolean
            if (savedStateHandle.contains("isSocialAgreementCancel")) {
                isSocialAgreementCancel = savedStateHandle["isSocialAgreementCancel"]
                    ?: throw IllegalArgumentException(
                        "Argument \"isSocialAgreementCancel\" of type boolean does not support null values"
                    )
            } else {
                isSocialAgreementCancel = false
            }
            val isSocialLoginError: String?
            if (savedStateHandle.contains("isSocialLoginError")) {
                // There is no null check here, so a stored null and a missing key both give null.
                isSocialLoginError = savedStateHandle["isSocialLoginError"]
            } else {
                isSocialLoginError = null
            }
            return LoginFragmentArgs(
                isSocialLogin,
                isSocialAgreementPending,
                isSocialAgreementCancel,
                isSocialLoginError
            )
        }
    }
}
