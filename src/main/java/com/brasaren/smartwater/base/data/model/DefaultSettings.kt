/*
 * Serializable Gson model for one settings entry: optional systemMode plus enabled and supported
 * flags, both false by default.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DefaultSettings (
    @SerializedName("systemMode") var systemMode: String? = null,
    @SerializedName("enabled") var enabled: Boolean = false,
    @SerializedName("supported") var supported: Boolean = false
) :Serializable
