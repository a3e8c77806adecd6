package com.brasaren.smartwater.base.data.remote.account

import com.google.gson.annotations.SerializedName

/**
 * Represents an error response from the service.
 */
data class ErrorResponse(
    @SerializedName(value = "error", alternate = arrayOf("message"))
    val error: String,
    val code: String
)
