package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the preferred units as given, replacing any earlier value.
 */
fun MutablePreferences.storeUnits(units: String) {
    this[PREFERRED_UNITS] = units
}
