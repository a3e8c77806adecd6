/*
 * Declares the DataStore string keys that hold the user's email, first name and last name.
 */
@file:JvmName("RegisterViewModelKt")

package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * ResendEmailFlowCollector reads the saved email through this key.
 */
val EMAIL: Preferences.Key<String> = stringPreferencesKey("email")
val FIRST_NAME: Preferences.Key<String> = stringPreferencesKey("first_name")
val LAST_NAME: Preferences.Key<String> = stringPreferencesKey("last_name")

private const val CLIENT_CREDENTIALS = "client_credentials"
