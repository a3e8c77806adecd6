package com.brasaren.smartwater.flo.ui.usagehistory.models

import java.text.SimpleDateFormat

/**
 * SimpleDateFormat is not thread-safe, so keep each instance on one thread.
 */
data class DateFormatters(
    val sdf: SimpleDateFormat = SimpleDateFormat("ss.SSS"),
    val f1: SimpleDateFormat = SimpleDateFormat("H"),
    val f2: SimpleDateFormat = SimpleDateFormat("m"),
    val f3: SimpleDateFormat = SimpleDateFormat("s"),
    val sdf24Hr: SimpleDateFormat,
    val sdf12Hr: SimpleDateFormat
)
