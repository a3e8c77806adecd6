/*
 * Stores a fixed room id under the selected-room key in whatever preferences edit it is handed.
 */
package com.brasaren.smartwater

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.SELECTED_ROOM

internal class DefaultRoomWriter(
    private val roomId: String
) {
    fun write(preferences: MutablePreferences) {
        preferences[SELECTED_ROOM] = roomId
    }
}
