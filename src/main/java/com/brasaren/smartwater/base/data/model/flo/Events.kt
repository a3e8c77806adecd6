/*
 * Gson model of an event with an id, start and end Dates, totalGal and duration. These values stay
 * null when absent. The nested feedback and predicted objects default to fresh empty instances
 * instead of null.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Events(
    @SerializedName("id")
    var id: String? =null,
    @SerializedName("startAt")
    var startAt: Date? = null,
    @SerializedName("endAt")
    var endAt: Date?= null,
    @SerializedName("totalGal")
    var totalGal:Double? = null,
    @SerializedName("duration")
    var duration:Double? =null,
    @SerializedName("feedback")
    var feedback: Feedback? = Feedback(),
    @SerializedName("predicted")
    var predicted: Predicted? = Predicted()
)
