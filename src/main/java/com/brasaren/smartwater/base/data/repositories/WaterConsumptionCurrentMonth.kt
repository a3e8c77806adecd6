/*
 * Requests daily water consumption for one device, from the first of the current month up to now.
 * It is an extension on FloRepository that sends the request through that repository's
 * floApiServiceV2.
 */
package com.brasaren.smartwater.base.data.repositories

import com.brasaren.smartwater.base.data.remote.flo.ConsumptionDto

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

import retrofit2.Response

suspend fun FloRepository.waterConsumptionCurrentMonth(macAddress: String): Response<ConsumptionDto> {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val now = LocalDateTime.now()

    val dateFormatter = SimpleDateFormat("dd")
    val dayOfNumber = dateFormatter.format(Date())

    // Going back (day-of-month − 1) days lands on the 1st. For example, on the 15th it goes back
    // 15 − 1 = 14 days.
    val startOfMonth = LocalDate.now().minusDays(dayOfNumber.toInt() - 1L)

    // startDate uses yyyy-MM-dd, but endDate is LocalDateTime's full ISO text including the time.
    // tz sends the device's default zone id.
    val map: Map<String, String> = mapOf(
        "macAddress" to macAddress,
        "startDate" to startOfMonth.format(formatter),
        "endDate" to now.toString(),
        "interval" to "1d",
        "tz" to TimeZone.getDefault().id
    )
    return floApiServiceV2.waterConsumption(map)
}
