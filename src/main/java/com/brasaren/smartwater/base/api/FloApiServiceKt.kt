/*
 * Lets callers pass a kotlinx-datetime TimeZone to getMetrics. Java sees this as the static
 * FloApiServiceKt.getMetrics, which takes the service as its first argument.
 */
@file:JvmName("FloApiServiceKt")

package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.data.model.flo.Metrics
import kotlinx.datetime.TimeZone

/**
 * The inner call passes a String?, so it resolves to the interface member rather than recursing. A
 * null zone leaves tz off the request.
 */
fun FloApiService.getMetrics(
    @FloApiService.MetricType type: String,
    macAddress: String,
    startDate: String,
    endDate: String,
    @FloApiService.Interval interval: String? = null,
    timezone: TimeZone? = null,
): LiveData<ApiResponse<Metrics>> =
    getMetrics(type, macAddress, startDate, endDate, interval, timezone?.toString())
