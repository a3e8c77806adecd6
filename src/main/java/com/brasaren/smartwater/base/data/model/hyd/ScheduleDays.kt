package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

/**
 * A day of the week a schedule runs on; the constant name is what parcels store.
 */
enum class ScheduleDays {
    @SerializedName("monday")
    MONDAY,
    @SerializedName("tuesday")
    TUESDAY,
    @SerializedName("wednesday")
    WEDNESDAY,
    @SerializedName("thursday")
    THURSDAY,
    @SerializedName("friday")
    FRIDAY,
    @SerializedName("saturday")
    SATURDAY,
    @SerializedName("sunday")
    SUNDAY
}
