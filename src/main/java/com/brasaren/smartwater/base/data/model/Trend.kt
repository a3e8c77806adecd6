/*
 * Gson enum of six trend strings; UNKNOWN has no annotation and matches only the exact string
 * UNKNOWN, while other unlisted strings become null.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class Trend {

    @SerializedName("stable")
    STABLE,
    @SerializedName("rising")
    RISING,
    @SerializedName("receding")
    RECEDING,
    @SerializedName("pumping")
    PUMPING,
    @SerializedName("overwhelmed")
    OVERWHELMED,
    @SerializedName("startup")
    STARTUP,
    UNKNOWN
}
