package com.brasaren.smartwater.base.data.model

/**
 * Holds a boolean status and an optional error message string.
 */
data class PresetResponse(
    val status: Boolean,
    val errorMessage: String?,
)
