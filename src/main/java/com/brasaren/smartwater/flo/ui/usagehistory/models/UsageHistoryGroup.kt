package com.brasaren.smartwater.flo.ui.usagehistory.models

import com.brasaren.smartwater.base.extensions.round

data class UsageHistoryGroup(
    val id: Int,
    val heading: String,
    val events: Int,
    val gal: Double,
    val duration: Double?,
    val list: ArrayList<UsageHistoryChild> = arrayListOf(),
    var selected: Boolean
) {
    // This group's share of the total gallons across all groups, as a whole percent.
    fun percentage(usageHistory: List<UsageHistoryGroup>): Int {
        // Example: 30 gallons of a 120 total gives 3000 / 120 = 25.
        val x = 100.0 * gal
        val y = usageHistory.sumOf { it.gal }
        // A zero total makes the quotient NaN or infinite before rounding.
        return (x / y).round(0).toInt()
    }
}
