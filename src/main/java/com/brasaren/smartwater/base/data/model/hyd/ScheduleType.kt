/*
 * Lists how a schedule is triggered, with each constant's JSON name repeated in type.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class ScheduleType(val type:String){

    @SerializedName("manual")
    MANUAL("manual"),
    @SerializedName("scheduled")
    SCHEDULED("scheduled")

}
