/*
 * Holds history event items and params, defaulting to a fresh Params and an empty list.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class HistoryEventsResponse(
    @SerializedName("params") var params: Params? = Params(),
    @SerializedName("items") var items: ArrayList<Items> = arrayListOf()
)
