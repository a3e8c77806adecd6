/*
 * Holds the typed DataStore keys for session tokens, agreement flags and the verification flag, so
 * every reader and writer uses one name and one type for each stored entry.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN

/**
 * DataStore keys the login screen clears on sign-out and sets for account verification.
 */
object PreferenceKeys {
    /**
     * Reuses the key from base.extensions, so both names refer to the same stored refresh token.
     */
    val REFRESH_TOKEN_KEY = REFRESH_TOKEN
    val EXPIRATION_TIME_KEY = longPreferencesKey("EXPIRATION_TIME")
    val SCOPE_KEY = stringPreferencesKey("SCOPE")
    val TOKEN_TYPE_KEY = stringPreferencesKey("TOKEN_TYPE")
    val SOCIAL_LOGIN_AGREEMENT_ID_KEY = stringPreferencesKey("SOCIAL_LOGIN_AGREEMENT_ID")
    val AGREEMENT_PENDING_KEY = booleanPreferencesKey("AGREEMENT_PENDING")
    val SHOW_AGREEMENTS_VIEW_KEY = booleanPreferencesKey("SHOW_AGREEMENTS_VIEW")
    val REGISTER_VERIFICATION_KEY = booleanPreferencesKey("REGISTER_VERIFICATION")
}
