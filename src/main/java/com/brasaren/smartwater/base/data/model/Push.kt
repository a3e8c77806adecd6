/*
 * Mutable, Gson-mapped support flag with a list of default settings; Java Serializable so it can
 * be passed whole.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Push(
    @SerializedName("supported")
    var supported: Boolean = false,
    @SerializedName("defaultSettings")
    var defaultSettings: ArrayList<DefaultSettings> = arrayListOf()
) : Serializable
