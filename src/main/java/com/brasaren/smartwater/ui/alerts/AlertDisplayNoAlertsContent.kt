/*
 * Composes the placeholder item for an alert group with no alerts, passing the group's header text
 * to the fragment.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class AlertDisplayNoAlertsContent(
    private val fragment: com.brasaren.smartwater.ui.alerts.AlertsCenterFragment,
    private val header: String
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when changed masked with 81 equals 16 and the composer is
        // skipping: changed 16 skips, while changed 17 runs.
        if (changed and 81 != 16 || !composer.skipping) {
            // This trace key matches the key used when AlertGroupsLazyContent registers this item.
            if (isTraceInProgress()) traceEventStart(
                182081030,
                changed,
                -1,
                "com.brasaren.smartwater.ui.alerts.AlertsCenterFragment.AlertList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertsCenterFragment.kt:261)"
            )
            fragment.DisplayNoAlertsView(header, composer, 64)
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
