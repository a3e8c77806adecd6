/*
 * Builds the alert center's lazy list from a map of group name to alerts. Each group adds a header
 * item, then either one item per alert or a single placeholder item. Each alert item picks its
 * alert by index from its group's list. None of the items sets a key.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

import com.brasaren.smartwater.base.data.model.DeviceAlert

// Adds a header per alert group, followed by its alerts or a no-alerts item when the group is empty
class AlertGroupsLazyContent(
    private val grouped: Map<String, List<DeviceAlert>>,
    private val fragment: com.brasaren.smartwater.ui.alerts.AlertsCenterFragment
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Counts groups in map iteration order, starting at 0: groups A with two alerts and B with
        // none give header A 0, two alert items, header B 1, then the placeholder.
        var index = 0
        grouped.entries.forEach { (key, value) ->

            val currentIndex = index++
            lazyColumn.item(
                key = null,
                contentType = null,
                content = composableLambdaInstance(
                    -1782173598,
                    true,
                    AlertListHeaderContent(fragment, key, currentIndex)
                )
            )

            if (value.isNotEmpty()) {

                // The content type comes from NullItemKey, so every alert item reports a null
                // type.
                lazyColumn.items(
                    value.size,
                    null,
                    ItemContentTypeFunction(NullItemKey, value),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        AlertListItemsContent(value, fragment)
                    )
                )

            } else {
                lazyColumn.item(
                    key = null,
                    contentType = null,
                    content = composableLambdaInstance(
                        182081030,
                        true,
                        AlertDisplayNoAlertsContent(fragment, key)
                    )
                )
            }

        }
    }
}
