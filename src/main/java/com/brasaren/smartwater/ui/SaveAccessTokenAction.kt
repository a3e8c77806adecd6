/*
 * Writes the token's access token string under the access token preference key, replacing any
 * value stored there.
 */
package com.brasaren.smartwater.ui

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN

class SaveAccessTokenAction(private val token: Token): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[ACCESS_TOKEN] = token.accessToken
    }
}
