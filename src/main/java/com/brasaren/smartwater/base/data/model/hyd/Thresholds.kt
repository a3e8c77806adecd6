/*
 * Holds seven Float weather limits, with no units or checks applied here.
 */
package com.brasaren.smartwater.base.data.model.hyd

data class Thresholds(
    val temperature: Float,
    val wind: Float,
    val rainFallChance: Float,
    val rainToday: Float,
    val rain2Days: Float,
    val rain4Days: Float,
    val rain7Days: Float
)
