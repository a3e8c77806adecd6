/*
 * Gson-mapped Serializable reference holding only a nullable id, null by default.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TriggeredBy(
    @SerializedName("id")
    var id: Int? = null,
): Serializable
