/*
 * Builds the v3 events request for a user's device logs: the chosen filters are split into
 * severity ids and device ids, and both lists go to the repository's alert API service.
 */
package com.brasaren.smartwater.base.data.repositories

import com.brasaren.smartwater.base.data.model.AlertFilterItem
import com.brasaren.smartwater.base.data.model.dto.AlertFilterEventDto
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.utils.MOEN_IOT_BASE_URL
import retrofit2.Response

suspend fun fetchUserDeviceLogs(filters: List<AlertFilterItem>, repository: AlertRepository): Response<AlertFilterEventDto> {
    val severityFilters = filters.filter { it.isSeverityType() }.map { it.id }
    val filterDevices = filters.filter { it.isDevice() }.map { it.id }
    // A location id is sent only when no device filter is chosen. It is null when devices are set,
    // and otherwise the stored selected location, or an empty string if none is stored.
    return repository.alertApiService.getUserDeviceLogs(MOEN_IOT_BASE_URL + "/v3/events",
        severity = severityFilters, device = filterDevices, locationId = if (filterDevices.isNullOrEmpty()) repository.dataStore.getSelectedLocation() ?: "" else
            null)
}
