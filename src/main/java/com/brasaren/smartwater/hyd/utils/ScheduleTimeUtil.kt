package com.brasaren.smartwater.hyd.utils

import android.content.Context
import android.text.format.DateFormat
import com.brasaren.smartwater.R
import java.text.SimpleDateFormat
import java.util.Locale

const val DAWN = "dawn"
const val DUSK = "dusk"

val timeFormat12Hour: SimpleDateFormat = SimpleDateFormat("h:mm aa", Locale.ROOT)
val timeFormat24Hour: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.ROOT)

/**
 * Method to map preferred time to user readable format
 */
fun mapPreferredTimeToDisplayTime(context: Context, time: String) = when (time) {
    DAWN -> context.getString(R.string.dawn)
    DUSK -> context.getString(R.string.dusk)
    else -> formatTime(context, time)
}

/**
 * Method to map preferred time to user readable format, using the 24 hr labels for dawn and dusk
 */
fun mapPreferredTimeToDisplayTime24Hour(context: Context, time: String) = when (time) {
    DAWN -> context.getString(R.string.time_dawn24)
    DUSK -> context.getString(R.string.time_dusk24)
    else -> formatTime(context, time)
}

/**
 * @param context use application context
 * @param time preferred time format = HH:mm
 */
fun formatTime(context: Context, time: String): String {
    return (if (!DateFormat.is24HourFormat(context)) {
        // On a 12-hour device "18:45:00" becomes "18:45", then "6:45 PM".
        timeFormat12Hour.format(timeFormat24Hour.parse(removeSecondsFieldInTime(time)))
    } else {
        removeSecondsFieldInTime(time)
    })
}

/**
 * @param context use application context
 * @param time preferred time format. try to parse it as time12Hour, will get exception when failed
 *
 * Method to format time to 24 hour if system time setting is 12 hour
 * otherwise return original time
 */
fun formatTimeIn24Hour(context: Context, time: String): String {
    // Input that is not 12-hour text is kept as 24-hour time, without seconds.
    return if (has24HourFormatData(time)) {
        removeSecondsFieldInTime(time)
    } else {
        if (!DateFormat.is24HourFormat(context)) {
            // "6:45 PM" becomes "18:45" when the device uses a 12-hour clock.
            timeFormat24Hour.format(timeFormat12Hour.parse(time))
        } else {
            time
        }
    }
}

/**
 * True when the text does not parse as h:mm aa, for example "18:45", which has no AM/PM marker.
 */
fun has24HourFormatData(time: String): Boolean {
    return try {
        timeFormat12Hour.parse(time)
        false
    } catch (e: Exception) {
        true
    }
}

/**
 * @param time format HH:mm:ss [size of split = 3] or H:mm:ss [size of split = 3] or HH:mm [size of split = 2]
 *
 * Method to remove seconds and get HH:mm format always
 */
fun removeSecondsFieldInTime(time: String): String {
    // "07:30:00" splits into 3 parts and is cut at the last colon to "07:30". "07:30" is returned
    // unchanged.
    val splitTimeArray = time.split(":")
    return if (splitTimeArray.size > 2) {
        time.substring(0, time.lastIndexOf(":"))
    } else {
        time
    }
}

/**
    Method to map display time to preferred time format
 */
fun mapDisplayTimeToPreferredTime(context: Context, displayTime: String) = when (displayTime) {
    // Both the 12-hour and 24-hour labels map back to the same stored keyword.
    context.getString(R.string.dawn),
    context.getString(R.string.time_dawn24) -> DAWN

    context.getString(R.string.dusk),
    context.getString(R.string.time_dusk24) -> DUSK

    else -> formatTimeIn24Hour(context, displayTime)
}
