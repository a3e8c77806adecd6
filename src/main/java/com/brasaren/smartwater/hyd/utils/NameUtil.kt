/*
 * Checks user-entered names for schedules, sensors and zones. Each check rejects a name that
 * matches any entry of a shared list of reserved words, ignoring case. It also rejects a name
 * whose lowercased form equals that type's own word exactly as stored in resources.
 * isNameDuplicate separately compares a name with existing names, ignoring case.
 */
package com.brasaren.smartwater.hyd.utils

import android.content.Context
import com.brasaren.smartwater.R

fun isScheduleNameInvalid(context: Context, name: String) =
    getInvalidNames(context).find { it.lowercase() == name.lowercase() } != null || context.getString(R.string.schedule) == name.lowercase()

fun isSensorNameInvalid(context: Context, name: String) =
    getInvalidNames(context).find { it.lowercase() == name.lowercase() } != null || context.getString(R.string.sensor) == name.lowercase()

fun isZoneNameInvalid(context: Context, name: String) =
    getInvalidNames(context).find { it.lowercase() == name.lowercase() } != null || context.getString(R.string.zone) == name.lowercase()

/**
 * An empty nameList never reports a duplicate.
 */
fun isNameDuplicate(currentName: String, nameList: List<String>): Boolean =
    nameList.any { it.lowercase() == currentName.lowercase() }

/**
 * The list is rebuilt from resources on every call, so it follows the current locale.
 */
private fun getInvalidNames(context: Context) = listOf(
    context.getString(R.string.shower),
    context.getString(R.string.faucet),
    context.getString(R.string.sink),
    context.getString(R.string.tap),
    context.getString(R.string.spigot),
    context.getString(R.string.water),
    context.getString(R.string.running),
    context.getString(R.string.pour),
    context.getString(R.string.fill),
    context.getString(R.string.give)
)
