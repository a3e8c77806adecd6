/*
 * Stores the linked Flo account id, user id and email under the same three preference keys the
 * ClearFloAccountSyncStatus classes remove, overwriting any earlier values, in DataStore's edit
 * transform shape.
 */
package com.brasaren.smartwater.ui

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.FLO_LINKED_ACCOUNT_ID
import com.brasaren.smartwater.base.extensions.FLO_LINKED_EMAIL
import com.brasaren.smartwater.base.extensions.FLO_LINKED_USER_ID

class SaveFloAccountSyncStatus(private val accountId: String, private val userId: String, private val email: String): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[FLO_LINKED_ACCOUNT_ID] = accountId
        preferences[FLO_LINKED_USER_ID] = userId
        preferences[FLO_LINKED_EMAIL] = email
    }
}
