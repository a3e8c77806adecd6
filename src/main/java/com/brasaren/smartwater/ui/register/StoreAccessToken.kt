/*
 * Writes the token's access token into the given mutable preferences under the shared ACCESS_TOKEN
 * key, which replaces any earlier value.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN

internal suspend fun storeAccessToken(preferences: MutablePreferences, token: Token) {
    preferences[ACCESS_TOKEN] = token.accessToken
}
