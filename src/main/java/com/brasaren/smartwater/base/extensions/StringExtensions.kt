package com.brasaren.smartwater.base.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.format.DateFormat
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.text.HtmlCompat

import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.utils.getGlobalRegexMap
import com.brasaren.smartwater.base.utils.getUsRegexMap

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import timber.log.Timber

/**
 * Get the datePattern to be used for dateFormat parsing
 */
fun String.getDatePattern(isUSFormat: Boolean = false): String {
    val dateParsingRegexMap: Map<String, Regex> =
        if (isUSFormat) getUsRegexMap() else getGlobalRegexMap()

    val foundDateParsingPair: Map<String, Regex> = dateParsingRegexMap
        .filter { (key, value) -> value.matches(this) }
    var datePattern = this

    if (foundDateParsingPair.isNotEmpty()) {
        // When several regexes match, the first key in the map's iteration order wins. With no
        // match, the input string itself is returned as the pattern.
        datePattern = foundDateParsingPair.keys.first()
        Timber.d("Pattern found: $datePattern")
    } else {
        Timber.e("Date pattern not recognized!")
        Timber.e(datePattern)
    }

    return datePattern
}

/**
 * Extension to interprets an HTML string into a {@link Spanned} that can be
 * displayed by {@link android.widget.TextView}.
 *
 * @return the HTML string as a spanned.
 */
fun String.toHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Extension to obtain format from 24 hour LocalTime
 * Ex: 14:00 to 02:00 PM
 */
fun String.to12Hours(): String {
    return try {
        val text = this
        val inputFormat = DateTimeFormatter.ofPattern("HH:mm")
        val outputFormat = DateTimeFormatter.ofPattern("hh:mm a")
        val date = LocalTime.parse(text, inputFormat)

        date.format(outputFormat)
    } catch (e: Exception) {
        Timber.d("*****Error trying to parse to12Hours***** $e")
        this
    }
}

/**
 * Parses a 12 hour format time, falling back to the current time
 */
fun String.to12Hour(): LocalTime {
    return try {
        val text = this
        val inputFormat = DateTimeFormatter.ofPattern("hh:mm a")
        LocalTime.parse(text, inputFormat)
    } catch (e: Exception) {
        Timber.d("*****Error trying to parse to24Hours***** $e")
        val outputFormat = DateTimeFormatter.ofPattern("hh:mm a")
        // Falls back to the current time reduced to minutes by formatting it and then parsing it
        // again with "hh:mm a".
        LocalTime.parse(outputFormat.format(LocalTime.now()), outputFormat)
    }
}

/**
 * Extension to obtain format from 12hour format time to LocalTime
 * Ex: 02:00 PM to 14:00
 */
fun String.to24Hours(): LocalTime {
    return try {
        val text = this
        val inputFormat = DateTimeFormatter.ofPattern("hh:mm a")
        // AM/PM markers are read in the device's default locale.
        LocalTime.parse(text, inputFormat)
    } catch (e: Exception) {
        Timber.d("*****Error trying to parse to24Hours***** $e")
        val outputFormat = DateTimeFormatter.ofPattern("hh:mm a")
        LocalTime.parse(outputFormat.format(LocalTime.now()), outputFormat)
    }
}

/**
 * Extension to obtain relative date intelligently from a timestamp provided by the server
 * Relative date is presented in format device format settings (12/24 hours)
 * Ex: yesterday 05:00 am
 */
fun String.formatRelativeDate(context: Context, zoneId: String? = null): String {
    Timber.d("formatRelativeDate():: Timestamp from source: $this")

    val calendarZoneId = if (zoneId.isNullOrEmpty()) {
        ZoneId.systemDefault()
    } else {
        ZoneId.of(zoneId)
    }

    // The current instant, expressed in the same zone as the timestamp.
    val serverNow: ZonedDateTime = LocalDateTime.ofInstant(Date().toInstant(), calendarZoneId).atZone(calendarZoneId)
    val dateFormat = DateTimeFormatter.ofPattern(this.getDatePattern())
    // The source text is read as a UTC wall time and then shifted into the target zone. For
    // example, 23:30 UTC in a +02:00 zone becomes 01:30 on the following day.
    val timestamp = LocalDateTime.parse(this, dateFormat)
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(calendarZoneId)

    Timber.d("formatRelativeDate():: Server time: $serverNow - Processed timestamp: $timestamp")

    val format = if (DateFormat.is24HourFormat(context)) {
        "HH:mm"
    } else {
        "hh:mm aa"
    }

    // The previous calendar day shows "yesterday" with the time. Otherwise days apart are measured
    // by day-of-month only: more than 1 shows month, day and time, anything else a relative span.
    return when {
        timestamp.toLocalDate() == serverNow.toLocalDate().minusDays(1) -> {
            val timePortion = DateFormat.format(
                format,
                timestamp.toInstant().toEpochMilli().toCalendar(zoneId)
            )
            "${context.getString(R.string.yesterday)}, $timePortion"
        }
        (serverNow.dayOfMonth - timestamp.dayOfMonth) > 1 -> {
            DateFormat.format("MMMM dd, $format", timestamp.toInstant().toEpochMilli().toCalendar(zoneId))
                .toString()
        }
        else -> {
            timestamp.toInstant().toEpochMilli().relativeDate(serverNow.toInstant().toEpochMilli())
        }
    }
}

/** Converts string to Json format **/
fun String.toJsonString(key: String): String = "{${JSONObject.quote(key)}:${JSONObject.quote(this)}}"

/** Builds a spannableString to produce a clickable span on certain part of the text (only one time on the text) **/
fun String.buildPartialClickableText(clickableText: String, span: ClickableSpan): SpannableString {
    // clickableText must occur in this string, and only its first occurrence gets the span.
    val indexOf = this.indexOf(clickableText)
    val mutableSpannableBase = SpannableString(this)
    mutableSpannableBase.setSpan(span, indexOf, indexOf + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return mutableSpannableBase
}

fun buildSpannableString(body: String, clickableText: String, clickSpan: () -> Unit): SpannableString {
    val spannableString = SpannableString(body)

    val clickable = object : ClickableSpan() {
        override fun onClick(textView: View) {
            clickSpan.invoke()
        }

        // Replaces the default link look with no underline and a bold typeface.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }

    spannableString.setSpan(clickable, body.indexOf(clickableText), body.indexOf(clickableText) + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

/** Convert a string to a upper camelcase variant */
fun toUpperCamelCase(text: String): String {
    // text must not be empty. Only the first character is uppercased; the rest is left unchanged.
    return text.substring(0, 1).uppercase(Locale.ROOT) + text.substring(1)
}

/** Check if two strings are null or empty or equals **/
fun String?.equalsNullOrEmpty(str: String?): Boolean {
    // null and "" count as equal. Anything else uses plain, case-sensitive equality.
    return if (this.isNullOrEmpty() && str.isNullOrEmpty()) {
        true
    } else this.equals(str)
}

/**
 * Appends the length unit suffix to the calling String.
 * @param unit unit system; "imperial" appends " in", anything else " cm"
 * @return Original String with the suffix appended
 */
fun String.appendUnitSufix(unit: String): String {
    // Only an exact, case-sensitive "imperial" gives inches.
    return this + if (unit == "imperial") " in" else " cm"
}
