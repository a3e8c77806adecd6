package com.brasaren.smartwater.ui.alerts.model

import kotlin.Pair

data class FloAlertView(
    val leakLossMaxGal: Double,
    val duration: String?,
    val lossPressure: Double,
    val isSeconds: Boolean
) {
    /**
     * Example: "5:30" gives ("5", "30"), "0:45" gives (null, "45"), and "0:0" gives (null, "0").
     */
    fun formattedDuration(): Pair<String?, String?> {
        // Split the duration into its parts
        val durationSplit = duration?.split(":")

        // Duration missing or not made of two parts
        if (durationSplit == null || durationSplit.size != 2) return (null to null)

        // toInt throws NumberFormatException on a non-numeric part such as "1:xx".
        val first = durationSplit[0].toInt()
        val second = durationSplit[1].toInt()

        // Only return the second part
        if (first == 0) return (null to second.toString())

        // Only return the first part
        if (second == 0) return (first.toString() to null)

        // Return both
        if (first > 0 && second > 0) return (first.toString() to second.toString())

        // Reached only when a part is negative, e.g. "-1:5".
        return (null to null)
    }
}
