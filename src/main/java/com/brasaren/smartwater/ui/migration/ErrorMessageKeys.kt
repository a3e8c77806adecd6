package com.brasaren.smartwater.ui.migration

/**
 * Server error messages matched exactly; the same texts LoginFragment compares against.
 */
object ErrorMessageKeys {
    const val ACCOUNT_LOCKED = "User is temporarily locked"
    const val NOT_AUTHORIZED = "Invalid credentials"
}
