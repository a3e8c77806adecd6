/*
 * Turns water restriction models into display text and compares restrictions with one another.
 * Titles and subtitles are built from the frequency, the chosen days and the time and date ranges.
 * Weekday names come from string resources through the Context, and getRestrictDayFromText maps
 * such a name back to a day. Two equality rules sit side by side: isEquals, which isContains uses,
 * and the stricter isRestrictionEquals, which listContainsRestriction and deleteRestriction use.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import com.brasaren.smartwater.hyd.R
import android.content.Context
import android.text.TextUtils

import com.brasaren.smartwater.base.data.model.hyd.RestrictDate
import com.brasaren.smartwater.base.data.model.hyd.RestrictTime
import com.brasaren.smartwater.base.data.model.hyd.RestrictedDays
import com.brasaren.smartwater.base.data.model.hyd.WaterRestrictFrequency
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction

/**
 * For DAILY, ODD and EVEN the title is the enum's own frequency value. SPECIFIC_DAYS joins the
 * localized day names with commas and gives null when no days are selected.
 */
fun WaterRestriction.getTitleText(context: Context): String? {
    return when (this.frequency) {
        WaterRestrictFrequency.DAILY,
        WaterRestrictFrequency.ODD,
        WaterRestrictFrequency.EVEN -> {
            this.frequency?.frequency
        }
        WaterRestrictFrequency.SPECIFIC_DAYS -> {
            this.selectedDays?.joinToString(separator = ", ") {
                context.getDisplayText(it)
            }
        }
        else -> {
            // No frequency set: list every day
            RestrictedDays.values().joinToString(", ") {
                context.getDisplayText(it)
            }
        }
    }
}

/**
 * Puts the time range before the date range, joined by a bullet, and drops whichever is absent.
 * With only a time range of 08:00 to 10:00 the result is "08:00 - 10:00"; with neither range it is
 * an empty string.
 */
fun WaterRestriction.getSubTitleText(): String {
    return arrayOf(
        selectedTimeRange?.toDisplayText(),
        selectedDateRange?.toDisplayText()
    ).filterNotNull().joinToString(" • ")
}

fun Context.getDisplayText(day: RestrictedDays): String = when (day) {
    RestrictedDays.MONDAY -> getString(R.string.monday)
    RestrictedDays.TUESDAY -> getString(R.string.tuesday)
    RestrictedDays.WEDNESDAY -> getString(R.string.wednesday)
    RestrictedDays.THURSDAY -> getString(R.string.thursday)
    RestrictedDays.FRIDAY -> getString(R.string.friday)
    RestrictedDays.SATURDAY -> getString(R.string.saturday)
    RestrictedDays.SUNDAY -> getString(R.string.sunday)
}

/**
 * Reverses getDisplayText, but any text matching none of the first six names, whether the Sunday
 * name or unrelated text, falls through to SUNDAY.
 */
fun Context.getRestrictDayFromText(text: String): RestrictedDays = when (text) {
    getString(R.string.monday) -> RestrictedDays.MONDAY
    getString(R.string.tuesday) -> RestrictedDays.TUESDAY
    getString(R.string.wednesday) -> RestrictedDays.WEDNESDAY
    getString(R.string.thursday) -> RestrictedDays.THURSDAY
    getString(R.string.friday) -> RestrictedDays.FRIDAY
    getString(R.string.saturday) -> RestrictedDays.SATURDAY
    else -> RestrictedDays.SUNDAY
}

fun RestrictDate.toDisplayText(): String {
    return "$startDate - $endDate"
}

fun RestrictTime.toDisplayText(): String {
    return "$startTime - $endTime"
}

/**
 * A null range and a range with empty fields compare equal, because each empty start or end is
 * mapped to null before the comparison.
 */
fun RestrictDate?.isEquals(date: RestrictDate?): Boolean {
    if (this?.startDate.takeUnless { TextUtils.isEmpty(it) } != date?.startDate.takeUnless { TextUtils.isEmpty(it) }) return false
    return this?.endDate.takeUnless { TextUtils.isEmpty(it) } == date?.endDate.takeUnless { TextUtils.isEmpty(it) }
}

fun RestrictTime?.isEquals(time: RestrictTime?): Boolean {
    if (this?.startTime.takeUnless { TextUtils.isEmpty(it) } != time?.startTime.takeUnless { TextUtils.isEmpty(it) }) return false
    return this?.endTime.takeUnless { TextUtils.isEmpty(it) } == time?.endTime.takeUnless { TextUtils.isEmpty(it) }
}

/**
 * Looser than isRestrictionEquals, because selectedDays are ignored unless the frequency is
 * SPECIFIC_DAYS. Two DAILY restrictions with different leftover day lists therefore still match.
 */
fun WaterRestriction.isEquals(restriction: WaterRestriction): Boolean {
    // Frequencies must match, and SPECIFIC_DAYS restrictions must also have equal day lists.
    // Time and date ranges are then compared.
    return if (frequency == restriction.frequency &&
        (frequency != WaterRestrictFrequency.SPECIFIC_DAYS ||
            restriction.selectedDays == selectedDays)
    ) {
        if (selectedTimeRange.isEquals(restriction.selectedTimeRange)) {
            selectedDateRange.isEquals(restriction.selectedDateRange)
        } else {
            false
        }
    } else {
        false
    }
}

/**
 * True when any element matches under the lenient isEquals rule.
 */
fun List<WaterRestriction>.isContains(restriction: WaterRestriction): Boolean {
    return any { it.isEquals(restriction) }
}

/**
 * Function to check if restriction list contains specific value
 *
 * @param restrict [WaterRestriction]
 * @return Boolean
 */
fun List<WaterRestriction>.listContainsRestriction(restrict: WaterRestriction): Boolean {
    val list = filter { b ->
        b.isRestrictionEquals(restrict)
    }
    return list.isNotEmpty()
}

/**
 * Function to check if two restrictions have the same frequency, days, date range and time range
 *
 * @param restrict [WaterRestriction]
 * @return Boolean
 */
fun WaterRestriction.isRestrictionEquals(restrict: WaterRestriction): Boolean {
    // Compares every field directly, so unlike isEquals an empty date string does not equal a null
    // date range, and day lists always count.
    return frequency == restrict.frequency &&
            selectedDays == restrict.selectedDays &&
            selectedDateRange?.startDate == restrict.selectedDateRange?.startDate &&
            selectedDateRange?.endDate == restrict.selectedDateRange?.endDate &&
            selectedTimeRange?.startTime == restrict.selectedTimeRange?.startTime &&
            selectedTimeRange?.endTime == restrict.selectedTimeRange?.endTime
}


/**
 * Function to delete specific restriction from list
 */
fun ArrayList<WaterRestriction>.deleteRestriction(restriction: WaterRestriction) {
    // Removes only the first match. The break matters because removeAt shifts later items down
    // while the loop bound keeps the old size, so going on could read past the end of the list.
    for (i in 0 until size) {
        if (get(i).isRestrictionEquals(restriction)) {
            removeAt(i)
            break
        }
    }
}
