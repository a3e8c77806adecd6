/*
 * Reads safety preferences; isSafetyModeEnabled is filled from the JSON key safetyModeEnabled.
 */
package com.brasaren.smartwater.base.data.remote.location

import com.google.gson.annotations.SerializedName

data class LocationPreferenceResponse(
    @SerializedName("safetyModeEnabled")
    val isSafetyModeEnabled: Boolean,
    val safetyLimitTemp: Double
)
