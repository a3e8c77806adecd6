/*
 * Irrigation-run statuses. Each constant's status string equals its SerializedName.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.google.gson.annotations.SerializedName

enum class IrrigationRunStatus(val status: String) {
    /**
     * Gson reads and writes the annotated lowercase name, such as "paused", rather than the
     * constant name PAUSED.
     */
    @SerializedName("paused")
    PAUSED("paused"),
    @SerializedName("watering")
    WATERING("watering"),
    @SerializedName("soaking")
    SOAKING("soaking"),
    @SerializedName("completed")
    COMPLETED("completed"),
    @SerializedName("skipped")
    SKIPPED("skipped"),
    @SerializedName("starting")
    STARTING("starting"),
}
