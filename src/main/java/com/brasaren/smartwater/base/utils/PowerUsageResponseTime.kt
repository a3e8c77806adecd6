package com.brasaren.smartwater.base.utils

import android.content.Context
import com.brasaren.smartwater.R

/**
 * How long the pump monitor waits after a power outage before it alerts, as the labels the
 * settings menu shows, mapped to the seconds stored in wifiPowerOutageResponseTime (in menu order).
 */
fun getPowerUsageResponseTimeMap(context: Context): Map<String, Long> = linkedMapOf(
    context.getString(R.string.power_outage_response_three_min) to 180L,
    context.getString(R.string.power_outage_response_five_min) to 300L,
    context.getString(R.string.power_outage_response_within_an_hour) to 3600L
)

fun getPowerUsageResponseTimeItems(context: Context): List<String> =
    getPowerUsageResponseTimeMap(context).keys.toList()
