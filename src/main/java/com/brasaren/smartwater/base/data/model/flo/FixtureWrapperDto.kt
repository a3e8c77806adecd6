/*
 * Groups fixture usage totals so each fixture's share of its group's gallons can be shown as a
 * whole percentage.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.brasaren.smartwater.base.extensions.round

data class FixtureWrapperDto(val items: List<FixtureItemsDto>) {
    data class FixtureDto(
        val id: Long,
        val displayText: String,
        val totalGallons: Double,
        var sumGallons: Double
    ) {
        /**
         * Uses sumGallons, a mutable field that nothing in this class fills in, as the divisor;
         * for example, 30 of 120 gallons gives 25.
         */
        fun percentage() = (totalGallons / sumGallons * 100).round(0).toInt()
    }

    data class FixtureItemsDto(val fixtures: List<FixtureDto>) {
        /**
         * Adds every fixture's totalGallons; an empty list gives 0.0.
         */
        fun sumOfGallons() = fixtures.sumOf { it.totalGallons }
    }
}
