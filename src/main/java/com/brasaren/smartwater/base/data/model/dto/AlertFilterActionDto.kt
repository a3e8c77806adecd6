/*
 * Wraps a list of action type strings for alert filtering.
 */
package com.brasaren.smartwater.base.data.model.dto

data class AlertFilterActionDto(
    val types: List<String>
)
