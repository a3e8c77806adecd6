/*
 * Composes the header item of one alert group, giving the fragment the group name and the group's
 * position among all groups.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Wrapper class for the header item content lambda of each alert group
internal class AlertListHeaderContent(
    private val fragment: com.brasaren.smartwater.ui.alerts.AlertsCenterFragment,
    private val header: String,
    private val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs unless changed masked with 81 equals 16 while the composer is skipping:
        // changed 16 skips, changed 0 runs.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1782173598,
                changed,
                -1,
                "com.brasaren.smartwater.ui.alerts.AlertsCenterFragment.AlertList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertsCenterFragment.kt:239)"
            )
            // The last argument is 8 shifted left by 6, which is 512.
            fragment.AlertHeader(header, index, composer, 8 shl 6)
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
