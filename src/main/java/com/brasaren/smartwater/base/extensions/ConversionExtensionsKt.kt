/*
 * Conversions for time, volume, temperature, pressure, flow and length, plus lenient
 * string-to-number parsing and rounding. These are extension and top-level functions with no
 * shared mutable state. Besides the receiver, they read only the time constants here, the imported
 * volume divisors and the system display metrics. The rounding helpers use Locale.ROOT so that the
 * decimal separator stays a dot when the text is parsed back.
 */
package com.brasaren.smartwater.base.extensions

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import com.brasaren.smartwater.base.utils.CUPS_CONVERSION
import com.brasaren.smartwater.base.utils.GALLONS_CONVERSION
import com.brasaren.smartwater.base.utils.LITERS_CONVERSION
import com.brasaren.smartwater.base.utils.MILLILITERS_CONVERSION
import com.brasaren.smartwater.base.utils.OUNCES_CONVERSION
import com.brasaren.smartwater.base.utils.PINTS_CONVERSION
import com.brasaren.smartwater.base.utils.QUARTS_CONVERSION
import com.brasaren.smartwater.base.utils.TABLESPOONS_CONVERSION
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Milliseconds per unit, used as divisors by the ms conversions below; for example, HOUR is
 * 60000.0 * 60 = 3,600,000.
 */
const val MINUTE: Double = 60000.0
const val SECOND: Double = 1000.0
const val HOUR: Double = MINUTE * 60
const val DAY: Double = HOUR * 24

fun Double.toFahrenheit() : Double {
    // Math.rint rounds to the nearest whole degree, with ties going to even; for example, 21.0
    // gives 69.8 before rounding and 70.0 after.
    return Math.rint(this * 9 / 5 + 32)
}

fun Double.round(decimals: Int = 2): Double {
    // Formatting and then parsing the text back gives the rounded Double; for example, 3.14159
    // becomes "3.14" and then 3.14.
    return String.format(Locale.ROOT, "%.${decimals}f", this).toDouble()
}

fun Double.roundHalfEven(): Double {
       return  try {
            // Keeps at most two decimals, e.g. 2.5678 gives 2.57, whatever the default locale.
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT)).apply {
                roundingMode = RoundingMode.HALF_EVEN
            }

           // If formatting or parsing back throws, the catch returns the receiver unrounded.
           df.format(this).toDouble()
        } catch (exception: Exception) {
           this
       }
}

fun String.strToLong(): Long {
    // Only an empty string maps to 0; any other non-numeric text, including blanks, still throws
    // NumberFormatException.
    return if (TextUtils.isEmpty(this)) {
        0
    } else {
        this.toLong()
    }
}

fun String.strToInt(): Int {
    return if (TextUtils.isEmpty(this)) {
        0
    } else {
        this.toInt()
    }
}
fun String.strToFloat(): Float {
    return if (TextUtils.isEmpty(this)) {
        0f
    } else {
        this.toFloat()
    }
}
fun String.strToDouble(): Double {
    return if (TextUtils.isEmpty(this)) {
        0.0
    } else {
        this.toDouble()
    }
}

/*
1秒 == 1000毫秒(ms), 1毫秒 == 1000微秒(us)
1天 == 24小时, 1小时 == 60分钟, 1分钟 == 60秒
 */

fun Number.format() = NumberFormat.getNumberInstance().format(this)

/**
 * Dividing by a Double constant keeps the fraction; for example, 1500 ms gives 1.5 seconds.
 */
fun Long.msToSeconds(): Double {
    return this / SECOND  // 1秒 == 1000毫秒
}

fun Long.msToMinutes(): Double {
    return this / MINUTE  // 1分钟 == 60秒 == 60000毫秒
}

fun Long.msToHours(): Double {
    return this / HOUR  // 1小时 == 60分钟 == 3600000毫秒
}

fun Long.msToDays(): Double {
    return this / DAY  // 1天 == 24小时 == 1440分钟 == 86400000毫秒
}

/**
 * The receiver is in seconds, not milliseconds: 90 gives 1.5 minutes.
 */
fun Long.secondsToMinutes(): Double {
    return this / 60.0
}

fun Long.secondsToHours(): Double {
    return this / 3600.0
}

/**
 * Each ulTo function divides the receiver by the matching imported constant, and the Int and Long
 * overloads differ only in receiver type.
 */
fun Int.ulToMl(): Double {
    return this / MILLILITERS_CONVERSION
}

fun Long.ulToMl(): Double {
    return this / MILLILITERS_CONVERSION
}


fun Int.ulToLiters(): Double {
    return this / LITERS_CONVERSION
}

fun Long.ulToLiters(): Double {
    return this / LITERS_CONVERSION
}

fun Int.ulToGallons(): Double {
    return this / GALLONS_CONVERSION
}

fun Long.ulToGallons(): Double {
    return this / GALLONS_CONVERSION
}

fun Int.ulToCups(): Double {
    return this / CUPS_CONVERSION
}

fun Long.ulToCups(): Double {
    return this / CUPS_CONVERSION
}

fun Int.ulToTablespoons(): Double {
    return this / TABLESPOONS_CONVERSION
}

fun Long.ulToTablespoons(): Double {
    return this / TABLESPOONS_CONVERSION
}

fun Int.ulToPints(): Double {
    return this / PINTS_CONVERSION
}

fun Long.ulToPints(): Double {
    return this / PINTS_CONVERSION
}

fun Int.ulToQuarts(): Double {
    return this / QUARTS_CONVERSION
}

fun Long.ulToQuarts(): Double {
    return this / QUARTS_CONVERSION
}

fun Int.ulToOunces(): Double {
    return this / OUNCES_CONVERSION
}

fun Long.ulToOunces(): Double {
    return this / OUNCES_CONVERSION
}

fun Double.mlToLiters(): Double {
    return this / 1000.0
}


/**
 * Unlike toFahrenheit, this does not round: 212.0 gives 100.0.
 */
fun Double.toCelsius(): Double {
    return (this - 32) * (5.0 / 9)
}

fun Double.psiTokPa(): Double {
    return this * 6.89476
}

fun Double.gpmTolpm(): Double {
    return this * 3.78541
}

fun Double.lpmToGpm(): Double {
    return this / 3.78541
}

fun Double.inchToCentiMeters(): Double {
    return this * 2.54
}

fun Double.centimetersToInch(): Double {
    return this / 2.54
}

fun Double.millimeterToInch(): Double {
    return this * 0.0393701
}

fun Double.millimeterToCentimeters(): Double {
    return this / 10
}

/**
 * toLiters below uses the reciprocal factor, so 1.0 converts to about 0.264 here and to about
 * 3.785 there.
 */
fun Double.toGallons(): Double {
    return this * 0.264172
}

fun Double.toLiters(): Double {
    return this * 3.78541178
}

/**
 * This uses the system display metrics rather than a Context's; for example, 16 dp at density 2.0
 * gives 32 px.
 */
fun dpToPx(value: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
