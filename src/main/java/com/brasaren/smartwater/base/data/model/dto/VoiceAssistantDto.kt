/*
 * Voice assistant record; isLinked ignores case, so "LINKED" also counts.
 */
package com.brasaren.smartwater.base.data.model.dto

data class VoiceAssistantDto(
    val id: String,
    val status: String,
    val context: VoiceAssistantContextDto,
) {
    val isLinked: Boolean
        get() = status.lowercase() == "linked"
}
