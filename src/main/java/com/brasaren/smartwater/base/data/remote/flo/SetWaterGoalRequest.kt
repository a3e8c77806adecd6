/*
 * Request body carrying a daily water goal in gallons.
 */
package com.brasaren.smartwater.base.data.remote.flo

data class SetWaterGoalRequest (
    val gallonsPerDayGoal: Number
)
