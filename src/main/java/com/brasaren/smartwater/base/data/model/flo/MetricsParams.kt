/*
 * Query parameters carried in a metrics reply's "params" object. All five stay raw strings, so
 * dates and tz are not parsed here.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class MetricsParams(
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("interval") val interval: String?,
    @SerializedName("macAddress") val macAddress: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("tz") val tz: String?
)
