/*
 * Carries the URL, error flag and text of a voice assistant unlink result.
 */
package com.brasaren.smartwater.ui.assistants

data class VoiceAssistantUnlinkModel(
    val url: String,
    val isError: Boolean,
    val title: String,
    val header: String,
    val body: String
)
