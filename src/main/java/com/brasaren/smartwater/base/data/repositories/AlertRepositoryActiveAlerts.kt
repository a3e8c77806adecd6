/*
 * Builds the active alerts request from a mixed list of filter items. It splits the items into
 * severity ids and device ids, then passes both lists and an optional location id to the alert API
 * service at a fixed path on the base URL.
 */
package com.brasaren.smartwater.base.data.repositories

import com.brasaren.smartwater.base.api.AlertApiService
import com.brasaren.smartwater.base.data.model.AlertFilterItem
import com.brasaren.smartwater.base.data.model.dto.AlertFilterEventDto
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.utils.MOEN_IOT_BASE_URL
import retrofit2.Response

internal suspend fun AlertRepository.getActiveAlerts(filters: List<AlertFilterItem>): Response<AlertFilterEventDto> {
  // Items that are neither severity types nor devices are dropped, and an item that passes both
  // checks ends up in both lists.
  val severityIds = filters.filter { it.isSeverityType() }.map { it.id }
  val deviceIds = filters.filter { it.isDevice() }.map { it.id }
  val url = MOEN_IOT_BASE_URL + "/v3/events/alerts"
  // Without a device filter, the alerts are scoped to the selected location
  val locationId = if (deviceIds.isEmpty()) dataStore.getSelectedLocation() ?: "" else null
  // locationId is null whenever any device id is given, and an empty string when no location has
  // been selected.
  return alertApiService.getAlertFilters(url, severityIds, deviceIds, locationId)
}
