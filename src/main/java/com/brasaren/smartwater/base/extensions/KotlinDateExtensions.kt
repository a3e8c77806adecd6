/*
 * Converts kotlinx-datetime Instants using the device's current default time zone, and turns them
 * into java.util.Date. String.toDate uses the given SimpleDateFormat pattern when there is one.
 * Without a pattern it tries ISO-8601 through Instant first, then a fixed list of SimpleDateFormat
 * patterns. It returns null when nothing parses.
 */
package com.brasaren.smartwater.base.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Calendar units such as DAY are counted in the current default zone, so one day across a
 * daylight-saving change can differ from 24 hours.
 */
fun Instant.minus(value: Int, unit: DateTimeUnit): Instant = this.minus(value, unit, TimeZone.currentSystemDefault())

fun Instant.plus(value: Int, unit: DateTimeUnit): Instant = this.plus(value, unit, TimeZone.currentSystemDefault())

fun Instant.toLocalDateTime(): LocalDateTime = this.toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * Precision finer than a millisecond is dropped, because Date holds only epoch milliseconds.
 */
fun Instant.toDate() = Date(this.toEpochMilliseconds())

fun String.toDate(pattern: String? = null, locale: Locale = Locale.ENGLISH): Date? {
    if (pattern != null) {
        try {
            // A failure here does not fall through to the fallback patterns; the method returns
            // null.
            return SimpleDateFormat(pattern, locale).parse(this)
        } catch (e: ParseException) {
            // not parseable with the given pattern
        }
    } else {
        try {
            // Any failure of the ISO-8601 parse is caught, not only ParseException.
            return this.toInstant().toDate()
        } catch (e: Throwable) {
            // Falls back to a list of known date formats
            val _dateResponse = this.replace("([-+]\\d\\d):(\\d\\d)\$".toRegex(), "\$1\$2")
            // The regex above removes the colon from a trailing offset, so "+05:30" becomes
            // "+0530", which the Z patterns accept.
            listOfNotNull(
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSZ", locale),
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", locale),
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSZ", locale),
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale),
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale),
                SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z", locale),
                SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", locale)
            ).forEach {
                try {
                    // The first pattern that parses wins, so the order of the list decides the
                    // result.
                    return it.parse(_dateResponse)
                } catch (e: ParseException) {
                }
            }
        }
    }
    return null
}
