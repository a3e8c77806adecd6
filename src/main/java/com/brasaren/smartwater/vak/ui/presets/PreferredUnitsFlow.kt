package com.brasaren.smartwater.vak.ui.presets

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to its preferred units value.
class PreferredUnitsFlow(private val source: Flow<Preferences>) : Flow<String?> {
	override suspend fun collect(collector: FlowCollector<String?>) {
		// Each collect call collects source again, and repeated unit values are not filtered out.
		source.collect(PreferredUnitsCollector(collector))
	}
}
