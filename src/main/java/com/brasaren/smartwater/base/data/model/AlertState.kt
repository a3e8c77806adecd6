/*
 * Alert states parsed by Gson from lowercase names; each state has a suppressed twin, and
 * serialized names must match incoming strings exactly.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class AlertState {
    @SerializedName("normal")
    NORMAL,
    @SerializedName("normal_surpressed")
    NORMAL_SURPRESSED,
    @SerializedName("unackd")
    UNACKD,
    @SerializedName("unackd_surpressed")
    UNACKD_SURPRESSED,
    @SerializedName("active_ackd")
    ACTIVE_ACKD,
    @SerializedName("active_ackd_surpressed")
    ACTIVE_ACKD_SURPRESSED,
    @SerializedName("active")
    ACTIVE,
    @SerializedName("active_surpressed")
    ACTIVE_SURPRESSED,
}
