/*
 * Turns a schedule's frequency and weekday list into display text. ODD, EVEN and DAILY use
 * localized labels. WEEKLY lists day abbreviations joined by ", ". Any other value shows its own
 * frequency text, and a null frequency shows DAILY's frequency text.
 */
package com.brasaren.smartwater.hyd.utils

import android.content.Context
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.Frequency
import com.brasaren.smartwater.base.data.model.hyd.ScheduleDays

fun mapFrequencyToDisplayFreq(
    context: Context,
    frequency: Frequency?,
    daysOfWeeks: List<ScheduleDays>?
) = with(context) {
    when (frequency) {
        Frequency.ODD -> getString(R.string.odd_days)
        Frequency.EVEN -> getString(R.string.even_days)
        Frequency.DAILY -> getString(R.string.daily)
        // Falls back to the WEEKLY enum's frequency text only when daysOfWeeks is null.
        Frequency.WEEKLY -> mapDaysOfWeeksToAbbr(this, daysOfWeeks) ?: Frequency.WEEKLY.frequency
        else -> frequency?.frequency ?: Frequency.DAILY.frequency
    }
}

fun mapDaysOfWeeksToAbbr(
    context: Context,
    daysOfWeeks: List<ScheduleDays>?
) = daysOfWeeks?.joinToString { daysOfWeek -> getDayAbbr(context, daysOfWeek) }

fun getDayAbbr(context: Context, day: ScheduleDays) = with(context) {
    when (day) {
        ScheduleDays.MONDAY -> getString(R.string.monday_abbr)
        ScheduleDays.TUESDAY -> getString(R.string.tuesday_abbr)
        ScheduleDays.WEDNESDAY -> getString(R.string.wednesday_abbr)
        ScheduleDays.THURSDAY -> getString(R.string.thursday_abbr)
        ScheduleDays.FRIDAY -> getString(R.string.friday_abbr)
        ScheduleDays.SATURDAY -> getString(R.string.saturday_abbr)
        ScheduleDays.SUNDAY -> getString(R.string.sunday_abbr)
    }
}
