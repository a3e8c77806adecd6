/*
 * Holds planned, actual and difference water totals for one period type, optionally split into
 * components with per-period measures; components is nullable despite its empty default.
 */
package com.brasaren.smartwater.base.data.model.hyd

data class IrrigationWaterUsage(
    val periodType: String,
    val totalPlannedML: Double,
    val totalActualML: Double,
    val totalDiffML: Double,
    val totalActualGL: Double,
    val totalPlannedG: Double,
    val totalDiffGL: Double,
    val startDate: String?,
    val endDate: String?,
    val components: List<Component>? = emptyList()
) {
    /**
     * Nothing here checks that total matches the sum of measures.
     */
    data class Component(
        val name: String,
        val duid: String,
        val component: String,
        val measures: List<Measure>,
        val total: Double
    )
    data class Measure (
        val period: String,
        val value: Double
    )
}
