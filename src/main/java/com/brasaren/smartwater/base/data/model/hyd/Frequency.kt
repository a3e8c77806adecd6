/*
 * Defines the schedule recurrence options, each with an English label and a string resource id for
 * display. Gson reads and writes the constants through the lowercase SerializedName values rather
 * than the constant names.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.R

enum class Frequency(val frequency: String, val frequencyResource: Int) {
    @SerializedName("odd")
    ODD("Odd", R.string.odd_days),

    @SerializedName("even")
    EVEN("Even", R.string.even_days),

    @SerializedName("daily")
    DAILY("Daily", R.string.daily),

    /**
     * Every multi-day and multi-week option shares R.string.weekly, so only the frequency label
     * tells them apart.
     */
    @SerializedName("every2days")
    EVERY_2_DAYS("Every 2 Days", R.string.weekly),

    @SerializedName("every3days")
    EVERY_3_DAYS("Every 3 Days", R.string.weekly),

    @SerializedName("every4days")
    EVERY_4_DAYS("Every 4 Days", R.string.weekly),

    @SerializedName("every5days")
    EVERY_5_DAYS("Every 5 Days", R.string.weekly),

    @SerializedName("every6days")
    EVERY_6_DAYS("Every 6 Days", R.string.weekly),

    @SerializedName("weekly")
    WEEKLY("Weekly", R.string.weekly),

    @SerializedName("every2weeks")
    EVERY_2_WEEKS("Every 2 Weeks", R.string.weekly),

    @SerializedName("every3weeks")
    EVERY_3_WEEKS("Every 3 Weeks", R.string.weekly)
}
