/*
 * Serializable Gson model pairing a supported flag with DefaultSettings entries, defaulting to
 * false and an empty list.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Call  (
    @SerializedName("supported") var supported: Boolean = false,
    @SerializedName("defaultSettings") var defaultSettings: ArrayList<DefaultSettings> = arrayListOf()
) :Serializable
