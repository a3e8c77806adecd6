/*
 * Edit block that writes the given units string under PREFERRED_UNITS, replacing any earlier value
 * in those preferences.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.PREFERRED_UNITS

/**
 * Updates Data Store entries with preferred units
 * */
private class UnitsEditBlock(private val units: String) : (suspend (MutablePreferences) -> Unit) {
    override suspend operator fun invoke(it: MutablePreferences) {
        it[PREFERRED_UNITS] = units
    }
}
