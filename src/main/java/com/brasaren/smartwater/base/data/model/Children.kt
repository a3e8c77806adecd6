/*
 * Serializable Gson model holding one optional id, null by default.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Children(
    @SerializedName("id") var id: Int? = null
) : Serializable
