/*
 * Soil rule choices, read by Gson from the JSON strings any and all.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class SoilLogic{
    @SerializedName("any")
    ANY,
    @SerializedName("all")
    ALL
}
