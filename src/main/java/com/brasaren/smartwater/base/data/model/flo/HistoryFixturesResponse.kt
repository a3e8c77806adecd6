/*
 * Gson model of a fixture history reply: a list of FixturePItems plus the FixtureParams read from
 * "params".
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HistoryFixturesResponse(
    @SerializedName("items")
    var items: ArrayList<FixturePItems> = ArrayList(),
    @SerializedName("params")
    var params: FixtureParams? = FixtureParams()
)
