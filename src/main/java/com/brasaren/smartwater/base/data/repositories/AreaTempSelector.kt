package com.brasaren.smartwater.base.data.repositories

import com.brasaren.smartwater.base.data.model.flo.Metrics

internal object AreaTempSelector : Function1<Metrics, Double?> {
    override fun invoke(metrics: Metrics): Double? {
        // Null items count as empty. Returns the first item's temperature under
        // AreaTempDateDescendingComparator, or null when there are none.
        return (metrics.items ?: emptyList()).sortedWith(AreaTempDateDescendingComparator()).firstOrNull()?.averageWeatherTempF
    }
}
