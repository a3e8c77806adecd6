package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

/**
 * Lists seven states. Through SerializedName, Gson maps each lowercase JSON string, such as
 * "lagging", to the matching constant.
 */
enum class PrimaryState {
    @SerializedName("operational") OPERATIONAL,
    @SerializedName("failed") FAILED,
    @SerializedName("lagging") LAGGING,
    @SerializedName("overwhelmed") OVERWHELMED,
    @SerializedName("stuck") STUCK,
    @SerializedName("disabled") DISABLED,
    @SerializedName("unknown") UNKNOWN
}
