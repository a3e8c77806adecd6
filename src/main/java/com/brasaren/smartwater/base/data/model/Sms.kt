/*
 * Gson-mapped Serializable holder of a supported flag and a DefaultSettings list, defaulting to
 * false and an empty ArrayList.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class Sms(
    @SerializedName("supported")
    var supported: Boolean = false,
    @SerializedName("defaultSettings")
    var defaultSettings: ArrayList<DefaultSettings> = ArrayList(),
): Serializable
