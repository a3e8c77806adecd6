/*
 * Maps known error keys to localized messages and formats times using the device's own clock
 * style.
 */
package com.brasaren.smartwater.extensions

import android.content.Context
import android.text.format.DateFormat

import com.brasaren.smartwater.R

import java.util.Date

/**
 * Each getString call resolves against the context's current locale, so the map reflects the
 * active language at call time.
 */
fun Context.mapOfErrors() : Map<String, String> {
    return mapOf(
        "UserAccountExistsGoogle" to getString(R.string.user_account_exist_error_msg_google),
        "UserAccountExistsFacebook" to getString(R.string.user_account_exist_error_msg_facebook),
        "UserAccountExistsSignInWithApple" to getString(R.string.user_account_exist_error_msg_apple),
        "UserNotFoundCodeConfirmation" to getString(R.string.user_account_error_not_confirmed),
        "CodeMismatch" to getString(R.string.user_account_error_incorrect_code),
        "LimitExceeded" to getString(R.string.user_account_exceeded_limit)
    )
}

/**
 * Rebuilds the whole map on every call. A null or unlisted key yields null, so callers need their
 * own fallback text.
 */
fun Context.getErrorByKey(key : String?) : String? {
    return mapOfErrors()[key]
}

/**
 * getTimeFormat follows the user's 12- or 24-hour setting, so 14:05 may show as "2:05 PM".
 */
fun Context.formatTimeAccordingToDevice(date: Date) : String {
    return DateFormat.getTimeFormat(this).format(date)
}
