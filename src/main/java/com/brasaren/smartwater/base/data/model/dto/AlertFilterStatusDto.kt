/*
 * Holds an alert filter status parsed by Gson, with helpers that test its action type strings for
 * dismiss and silence.
 */
package com.brasaren.smartwater.base.data.model.dto

import com.google.gson.annotations.SerializedName

data class AlertFilterStatusDto(
    @field:SerializedName("actions")
    val action: AlertFilterActionDto,
    val meta: MetaDto?
) {
    fun containsDismiss(): Boolean = action.types.contains("dismiss")
    fun containsSilence(): Boolean = action.types.contains("silence")
}
