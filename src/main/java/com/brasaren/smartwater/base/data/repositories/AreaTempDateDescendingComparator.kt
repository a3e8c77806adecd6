/*
 * Orders MetricsItem entries newest first by date, for any sort that takes a Comparator.
 */
package com.brasaren.smartwater.base.data.repositories

import com.brasaren.smartwater.base.data.model.flo.MetricsItem
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class AreaTempDateDescendingComparator : Comparator<MetricsItem> {
    override fun compare(first: MetricsItem, second: MetricsItem): Int {
        // The arguments are swapped so the ascending order is reversed.
        return compareValues(second.date, first.date)
    }
}
