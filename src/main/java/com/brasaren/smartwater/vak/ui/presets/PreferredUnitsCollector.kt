/*
 * Wraps a downstream collector so that each preferences snapshot is forwarded as its
 * PREFERRED_UNITS value, which is null when that key is unset.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.datastore.preferences.core.Preferences
import com.brasaren.smartwater.base.extensions.PREFERRED_UNITS
import kotlinx.coroutines.flow.FlowCollector

class PreferredUnitsCollector internal constructor(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		collector.emit(value[PREFERRED_UNITS])
	}
}
