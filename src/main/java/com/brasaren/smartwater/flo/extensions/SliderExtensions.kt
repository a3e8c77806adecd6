/*
 * Maps decimals to a slider scale ten times larger and back, snaps values to a multiple of a step,
 * and formats slider values as US-style decimal strings.
 */
package com.brasaren.smartwater.flo.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

fun Float.roundToStep(step: Float) = (this / step).roundToInt() * step

fun Float.sliderScaleToDecimalStr(): String =
    DecimalFormat("#0.0#", DecimalFormatSymbols(Locale.US)).format(revertSliderScaleToDecimal())

fun Float.decimalToSliderScale(): Float = this * 10

fun Float.revertSliderScaleToDecimal(): Double = this * 0.1
