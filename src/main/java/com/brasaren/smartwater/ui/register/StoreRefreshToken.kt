/*
 * Saves the token's refresh token under the shared REFRESH_TOKEN key. A null refresh token throws
 * NullPointerException before anything is written.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN

internal suspend fun storeRefreshToken(preferences: MutablePreferences, token: Token) {
    preferences[REFRESH_TOKEN] = token.refreshToken!!
}
