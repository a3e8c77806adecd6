/*
 * Holds a supported flag and a DefaultSettings list, which Gson reads from JSON keys of the same
 * names.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance also needs every DefaultSettings element to be Serializable.
 */
data class Email(
    @SerializedName("supported")
    var supported: Boolean = false,
    @SerializedName("defaultSettings")
    var defaultSettings: ArrayList<DefaultSettings> = ArrayList()
) : Serializable
