/*
 * Serializable action entry filled by Gson through the SerializedName keys. Every field is
 * nullable, so keys missing from the JSON stay null.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Actions(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("displayOnStatus")
    var displayOnStatus: Int? = null,
    @SerializedName("snoozeSeconds")
    var snoozeSeconds: Int? = null,
    @SerializedName("sort")
    var sort: Int? = null
) : Serializable
