/*
 * Holds a double total with string-keyed maps of labels and of values.
 */
package com.brasaren.smartwater.base.data.model

data class PrecipitationUsage(
    val total: Double,
    val labels: Map<String, String>,
    val values: Map<String, Double>
)
