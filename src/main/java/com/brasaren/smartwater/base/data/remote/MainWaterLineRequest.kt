/*
 * Gson body nesting a MainWaterLineItem under "valve", defaulting to one with a null target.
 */
package com.brasaren.smartwater.base.data.remote

import com.google.gson.annotations.SerializedName

data class MainWaterLineRequest (
    @SerializedName("valve")
    var valve: MainWaterLineItem = MainWaterLineItem()
)
