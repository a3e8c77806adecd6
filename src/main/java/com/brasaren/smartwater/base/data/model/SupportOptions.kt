/*
 * Gson-mapped Serializable option linked to an alarm by alarmId, with action path and type, sort
 * key and text; every field is nullable and defaults to null.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupportOptions(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("alarmId")
    var alarmId: Int? = null,
    @SerializedName("actionPath")
    var actionPath: String? = null,
    @SerializedName("actionType")
    var actionType: Int? = null,
    @SerializedName("sort")
    var sort: Int? = null,
    @SerializedName("text")
    var text: String? = null,
) : Serializable
