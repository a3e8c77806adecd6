package com.brasaren.smartwater.ui.provisioning.flo

/**
 * A data class representing a general response from an operation.
 *
 */
data class GeneralResponse(val result: Boolean)
