/*
 * Alert event items read from the JSON field items.
 */
package com.brasaren.smartwater.base.data.model.dto

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.data.model.Severity

data class AlertFilterEventDto(
    @SerializedName("items") val events: List<AlertFilterEventDtoItem>
) {

    fun createSet(): Set<String> {
        // Distinct location IDs of devices with non-INFO events; an empty list gives an empty set.
        return events
            .filter { it.severity != Severity.INFO }
            .map { it.device.locationId }
            .toSet()
    }

}
