package com.brasaren.smartwater.base.utils

/**
 * Compares two dotted version names part by part as numbers ("3.9" < "3.10"); missing parts count
 * as 0 and any non-digit characters in a part are ignored.
 *
 * @return -1 when [oldVersionName] is lower than [newVersionName], 1 when higher, 0 when equal.
 */
fun compareVersionNames(oldVersionName: String, newVersionName: String): Int {
    val oldParts = oldVersionName.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
    val newParts = newVersionName.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
    val size = maxOf(oldParts.size, newParts.size)
    for (i in 0 until size) {
        val oldPart = oldParts.getOrElse(i) { 0 }
        val newPart = newParts.getOrElse(i) { 0 }
        if (oldPart != newPart) {
            return if (oldPart < newPart) -1 else 1
        }
    }
    return 0
}
