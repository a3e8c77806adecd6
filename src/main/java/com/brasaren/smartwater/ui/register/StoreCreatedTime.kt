/*
 * Records the token's creation time in the given mutable preferences under the shared CREATED_TIME
 * key, which replaces any earlier value.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.extensions.CREATED_TIME

internal suspend fun storeCreatedTime(preferences: MutablePreferences, token: Token) {
    preferences[CREATED_TIME] = token.createTime
}
