@file:JvmName("RegisterViewModelKt")

package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * These names identify stored values; renaming one leaves previously saved data unreadable.
 */
val EMAIL: Preferences.Key<String> = PreferencesKeys.stringKey("email")
val FIRST_NAME: Preferences.Key<String> = PreferencesKeys.stringKey("first_name")
val LAST_NAME: Preferences.Key<String> = PreferencesKeys.stringKey("last_name")

private const val CLIENT_CREDENTIALS = "client_credentials"
