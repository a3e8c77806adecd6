/*
 * Gson fills type from the JSON key nab, vak or flo.
 */
package com.brasaren.smartwater.base.data.model.dto

import com.google.gson.annotations.SerializedName

data class MetaDto(
    @field:SerializedName(alternate = ["vak", "flo"], value = "nab")
    val type: TypeDto?
)
