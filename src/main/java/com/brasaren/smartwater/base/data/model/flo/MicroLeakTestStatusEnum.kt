/*
 * Gson status names matching the literals that MicroLeakTest compares against; the single-l
 * "canceled" maps to CANCELLED.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
enum class MicroLeakTestStatusEnum {
    @SerializedName("pending")
    PENDING,

    @SerializedName("running")
    RUNNING,

    @SerializedName("completed")
    COMPLETED,

    @SerializedName("canceled")
    CANCELLED,

    @SerializedName("timeout")
    TIMEOUT
}
