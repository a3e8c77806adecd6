/*
 * Nullable context strings attached to a voice assistant record.
 */
package com.brasaren.smartwater.base.data.model.dto

data class VoiceAssistantContextDto(
    val email: String?,
    val skill: String?,
    val region: String?,
    val stage: String?,
)
