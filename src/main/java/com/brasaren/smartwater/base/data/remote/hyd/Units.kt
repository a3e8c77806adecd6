package com.brasaren.smartwater.base.data.remote.hyd

import com.google.gson.annotations.SerializedName

/**
 * Measurement system; Gson reads and writes lowercase metric or imperial.
 */
enum class Units {

    @SerializedName("metric")
    METRIC,

    @SerializedName("imperial")
    IMPERIAL
}
