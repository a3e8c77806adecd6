/*
 * Forwards the current weather station name stored in each Preferences snapshot to the wrapped
 * collector, or null when none is stored.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CurrentWeatherStationNameCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(value[CURRENT_WEATHER_STATION_NAME])
}
