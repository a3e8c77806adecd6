/*
 * Composes the fragment's alert center view and skips that work when the composer reports nothing
 * to redo.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class AlertsCenterContent(
    private val fragment: com.brasaren.smartwater.ui.alerts.AlertsCenterFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masked with 11 equals 2 and the composer is skipping: changed 2
        // skips, while changed 0 or 3 runs.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1811459824,
                changed,
                -1,
                "com.brasaren.smartwater.ui.alerts.AlertsCenterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (AlertsCenterFragment.kt:82)"
            )
            fragment.AlertsCenterView(composer, 8)
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
