/*
 * Gson model of a metrics reply: MetricsItem rows plus MetricsParams, both defaulting to null.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class Metrics(
    @SerializedName("items") val items: List<MetricsItem>? = null,
    @SerializedName("params") val params: MetricsParams? = null
)
