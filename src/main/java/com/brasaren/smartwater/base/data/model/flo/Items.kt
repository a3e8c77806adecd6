/*
 * Gson model pairing a macAddress with its Events, whose list defaults to empty rather than null.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

public data class Items (
    @SerializedName("macAddress")
    var macAddress: String? = null,
    @SerializedName("events")
    var events: ArrayList<Events> = ArrayList()
)
