/*
 * Gson maps the JSON key access_points onto networks, a WifiScanResult list.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

data class Networks(
    @SerializedName("access_points")
    val networks: List<WifiScanResult>
)
