/*
 * Writes a fixed location id into a mutable preferences object under the selected-location key, as
 * a suspending edit function.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION

class ChangeDefaultLocationEdit(private val locationId: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any location id stored under this key before.
        preferences[SELECTED_LOCATION] = locationId
    }
}
