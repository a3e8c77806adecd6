/*
 * Three states that Gson maps to and from the lowercase JSON strings disabled, enabled and hidden.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("disabled")
    DISABLED,
    @SerializedName("enabled")
    ENABLED,
    @SerializedName("hidden")
    HIDDEN
}
