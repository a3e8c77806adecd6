/*
 * Maps the base-layer watering history models onto the Parcelable data classes in this package,
 * field by field. toWaterHistoryData starts at the top and calls the other mappers for the summary
 * and for each zone. Those in turn map each weather item and each sprinkler session, keeping list
 * order. @file:JvmName sets the Java class name that holds these functions.
 */
@file:JvmName("WateringHistoryDataKt")

package com.brasaren.smartwater.hyd.data.model

import com.brasaren.smartwater.base.data.model.hyd.SprinklerSession
import com.brasaren.smartwater.base.data.model.hyd.Summary
import com.brasaren.smartwater.base.data.model.hyd.WaterHistory
import com.brasaren.smartwater.base.data.model.hyd.WaterHistoryZones
import com.brasaren.smartwater.base.data.model.hyd.Weather

fun WaterHistory.toWaterHistoryData():WateringHistoryData {

    return WateringHistoryData(
        summary = summary.toSummaryData(),
        zones = zones.map { zone -> zone.toWaterHistoryZonesData() }
    )
}

/**
 * Weather is the only nested value rebuilt as a new wrapper: the source's items list is mapped
 * item by item into a fresh WeatherDataItems, and an empty list gives an empty wrapper.
 */
fun Summary.toSummaryData(): SummaryData {
    return SummaryData(
        startDate = this.startDate,
        endDate = this.endDate,
        status = this.status,
        totalWateringTime = this.totalWateringTime,
        totalWateringSavedML = this.totalWateringSavedML,
        totalWateringSavedGallon = this.totalWateringSavedGallon,
        weather = WeatherDataItems(items = this.weather.items.map { item -> item.toWeatherData() })
    )
}

fun WaterHistoryZones.toWaterHistoryZonesData(): WaterHistoryZonesData {
    return WaterHistoryZonesData(
        zoneId = this.zoneId,
        clientId = this.clientId,
        zoneName = this.zoneName,
        durationSeconds = this.durationSeconds,
        durationUserSeconds = this.durationUserSeconds,
        startDate = this.startDate,
        sprinklerSession = sprinklerSession.map { session -> session.toSprinklerSessionData() },
    )
}

/**
 * Passes every session field through under the same name, with no unit or format conversion.
 */
fun SprinklerSession.toSprinklerSessionData(): SprinklerSessionData {

    return SprinklerSessionData(
        durationUserSeconds = durationUserSeconds,
        event = event,
        skipReason = skipReason,
        status = status,
        cycleFlowRateGPM = cycleFlowRateGPM,
        cycleFlowRateMLPM = cycleFlowRateMLPM,
        startDate = startDate,
        eventType = eventType,
        eventTypeStep = eventTypeStep
    )
}

fun Weather.toWeatherData(): WeatherData {

    return WeatherData(
        temp = this.temp,
        wind = this.wind,
        precipitation = this.precipitation,
        conditions = this.conditions
    )
}
