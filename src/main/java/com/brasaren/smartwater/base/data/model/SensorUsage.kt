/*
 * Usage summary: one overall average plus labels and values keyed by string.
 */
package com.brasaren.smartwater.base.data.model

data class SensorUsage(
    val average: Double,
    val labels: Map<String, String>,
    val values: Map<String, Double>
)
