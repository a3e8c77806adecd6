package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN
import com.brasaren.smartwater.ui.login.PreferenceKeys
import java.util.UUID

/**
 * Values the register screens last stored, each kept in memory beside its DataStore key. The
 * token and identity keys are the ones the rest of the app reads; the e-mail shares the key the
 * login screen saves before it opens the verification step.
 */
var NAME_OF_USER_GIVING_FIRST: String = ""
var NAME_OF_USER_GIVING_LAST: String = ""
var USERNAME_OF_USER: String = ""
var EMAIL_CONFIRMED: Boolean = false
var COGNITO_IDENTITY: String = ""
var ACCESSTOKEN: String = ""
var REFRESHTOKEN: String = ""
var EXPIRESIN: String = ""
var TOKEN_TYPE: String = ""
var DEVICE_TOKEN: String = ""
var TOKEN_STATE: Boolean = false

val NAME_OF_USER_GIVING_FIRST_KEY: Preferences.Key<String> = stringPreferencesKey("NAME_OF_USER_GIVING_FIRST")
val NAME_OF_USER_GIVING_LAST_KEY: Preferences.Key<String> = stringPreferencesKey("NAME_OF_USER_GIVING_LAST")
val USERNAME_OF_USER_KEY: Preferences.Key<String> = EMAIL
val EMAIL_CONFIRMED_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("EMAIL_CONFIRMED")
val COGNITO_IDENTITY_KEY: Preferences.Key<String> = FEDERATED_IDENTITY
val ACCESSTOKEN_KEY: Preferences.Key<String> = ACCESS_TOKEN
val REFRESHTOKEN_KEY: Preferences.Key<String> = REFRESH_TOKEN
val EXPIRESIN_KEY: Preferences.Key<String> = stringPreferencesKey("EXPIRES_IN")
val TOKEN_TYPE_KEY: Preferences.Key<String> = PreferenceKeys.TOKEN_TYPE_KEY
val DEVICE_TOKEN_KEY: Preferences.Key<String> = stringPreferencesKey("DEVICE_TOKEN")
val TOKEN_STATE_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("TOKEN_STATE")

/** A new random id for this device's sign-in. */
fun generateUUID(): String = UUID.randomUUID().toString()
