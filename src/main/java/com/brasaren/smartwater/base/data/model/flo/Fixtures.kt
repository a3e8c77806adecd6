/*
 * Holds one fixture's water usage totals as read by Gson from matching JSON keys; every field is
 * nullable and stays null when its key is missing.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class Fixtures (
    @SerializedName("id") var id: Int? = null,
    @SerializedName("displayText") var displayText: String? = null,
    @SerializedName("totalGallons") var totalGallons: Double? = null,
    @SerializedName("totalEvents") var totalEvents: Int? = null,
    @SerializedName("totalSeconds") var totalSeconds: Double? = null
)
