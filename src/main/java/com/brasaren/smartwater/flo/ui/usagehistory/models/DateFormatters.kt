/*
 * Bundles SimpleDateFormat instances; four have fixed default patterns, such as seconds with
 * milliseconds, while the 24-hour and 12-hour formatters must be passed in.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.models

import java.text.SimpleDateFormat

data class DateFormatters(
    val sdf: SimpleDateFormat = SimpleDateFormat("ss.SSS"),
    val hourFormat: SimpleDateFormat = SimpleDateFormat("H"),
    val minuteFormat: SimpleDateFormat = SimpleDateFormat("m"),
    val secondFormat: SimpleDateFormat = SimpleDateFormat("s"),
    val sdf24Hr: SimpleDateFormat,
    val sdf12Hr: SimpleDateFormat
)
