/*
 * Enumerates the three upcoming test states, each read by Gson from a lowercase JSON string.
 */
package com.brasaren.smartwater.nab.data

import com.google.gson.annotations.SerializedName

enum class UpcomingStatus {
    @SerializedName("disabled")
    DISABLED,
    @SerializedName("begun")
    BEGUN,
    @SerializedName("scheduled")
    SCHEDULED
}
