/*
 * Formats a water usage amount to at most one decimal place, converting it to liters first when
 * isMetric is true.
 */
package com.brasaren.smartwater.flo.extensions

import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.toLiters
import java.text.DecimalFormat

fun Double.roundedWaterUsage(isMetric: Boolean): String {
    val value = if (isMetric) toLiters().round(1) else round(1)
    return DecimalFormat("0.#").format(value)
}
