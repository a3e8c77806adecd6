/*
 * Stores a fixed units string under the preferred-units key in whatever preferences edit it is
 * handed.
 */
package com.brasaren.smartwater

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.PREFERRED_UNITS

internal class PreferredUnitsWriter(
    private val units: String
) {
    fun write(preferences: MutablePreferences) {
        preferences[PREFERRED_UNITS] = units
    }
}
