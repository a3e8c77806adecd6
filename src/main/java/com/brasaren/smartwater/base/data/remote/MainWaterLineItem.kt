/*
 * Gson model whose optional target serializes under the JSON key "target" and is null by default.
 */
package com.brasaren.smartwater.base.data.remote

import com.google.gson.annotations.SerializedName

data class MainWaterLineItem (
    @SerializedName("target")
    var target: String? = null
)
