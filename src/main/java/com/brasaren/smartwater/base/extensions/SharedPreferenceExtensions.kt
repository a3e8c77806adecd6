/*
 * Stores the access token under a fixed key and removes keys; edits are written with apply.
 */
package com.brasaren.smartwater.base.extensions

import android.content.SharedPreferences

const val PREF_ACCESS_TOKEN = "ACCESS_TOKEN"

/**
 * A missing token reads as an empty string, not null.
 */
var SharedPreferences.accessToken: String?
    get() = getString(PREF_ACCESS_TOKEN, "")
    set(value) {
        edit().putString(PREF_ACCESS_TOKEN, value).apply()
    }

fun SharedPreferences.removeKey(key: String) {
    edit().remove(key).apply()
}
