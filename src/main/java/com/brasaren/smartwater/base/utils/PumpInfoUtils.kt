package com.brasaren.smartwater.base.utils

import android.content.Context
import com.brasaren.smartwater.R

/**
 * Crock diameter limits a user may enter, in inches for "imperial" and centimetres otherwise.
 * The sliders cover only the typical range (18-24 in, 46-61 cm); values outside it but inside
 * these limits are kept as custom values.
 */
fun getCrockDiameterMinValue(units: String): Int = if (units == "imperial") 10 else 25

fun getCrockDiameterMaxValue(units: String): Int = if (units == "imperial") 36 else 91

fun isValidCrockDiameter(diameter: Int, units: String): Boolean =
    diameter in getCrockDiameterMinValue(units)..getCrockDiameterMaxValue(units)

/** How often the backup pump runs its self test; the chosen text is stored as is. */
fun Context.getBackupPumpTestFrequencyItems(): List<String> = listOf(
    getString(R.string.weekly),
    getString(R.string.pump_frequency_monthly),
    getString(R.string.pump_frequency_quarterly)
)

/** How often to remind the user to check the backup battery's water level. */
fun Context.getBatteryWaterLevelCheckReminderItems(): List<String> = listOf(
    getString(R.string.pump_frequency_monthly),
    getString(R.string.pump_frequency_quarterly),
    getString(R.string.pump_reminder_never)
)
