/*
 * Two fixed interval choices: one day or seven days.
 */
package com.brasaren.smartwater.base.data.remote.flo

enum class Interval {
    ONE_DAY,
    SEVEN_DAYS
}
