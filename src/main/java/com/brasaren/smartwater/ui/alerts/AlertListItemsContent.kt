/*
 * Composes one alert row of a group. It looks up the alert at the item's index and gives the
 * fragment's row composable a click handler that opens that alert's details.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.brasaren.smartwater.base.data.model.DeviceAlert

class AlertListItemsContent(
    private val items: List<DeviceAlert>,
    private val fragment: com.brasaren.smartwater.ui.alerts.AlertsCenterFragment
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C148@6730L22:LazyDsl.kt#428nma")

        // Where changed leaves those bits at zero, dirty gets 4 or 2 for whether scope changed,
        // and 32 or 16 for whether index changed.
        var dirty = if (changed and 14 == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if (changed and 112 == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)

        // Skips only when dirty masked with 731 is 146. Changed 128 with scope and index unchanged
        // gives 146 and skips. A changed index adds 32 instead of 16, which gives 130 and
        // recomposes.
        if (dirty and 731 != 146 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -632812321,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
            )

            // An index outside items throws.
            val alert = items[index]

            fragment.AlertListItem(alert, AlertDetailsClick(fragment, alert), composer, 520)
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()

    }
}
