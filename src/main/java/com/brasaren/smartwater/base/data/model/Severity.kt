/*
 * Four severity levels that Gson reads and writes as lowercase strings.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization ignores SerializedName, so it uses the uppercase constant names.
 */
@Serializable
enum class Severity {
    @SerializedName("critical")
    CRITICAL,

    @SerializedName("warning")
    WARNING,

    @SerializedName("info")
    INFO,

    @SerializedName("error")
    ERROR
}
