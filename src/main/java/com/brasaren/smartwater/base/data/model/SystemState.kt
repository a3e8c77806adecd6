/*
 * Gson enum mapping the strings normal, rebooting and upgrading; other strings become null.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class SystemState {

    @SerializedName("normal")
    NORMAL,
    @SerializedName("rebooting")
    REBOOTING,
    @SerializedName("upgrading")
    UPGRADING
}
