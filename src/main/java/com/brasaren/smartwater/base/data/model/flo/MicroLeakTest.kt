/*
 * Describes one micro leak test and turns its raw status string into boolean checks. Each check
 * compares status to one lowercase literal and returns false for null, so an unknown status makes
 * every check false. The updated timestamp becomes display text only on request.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.brasaren.smartwater.base.extensions.format
import com.brasaren.smartwater.base.extensions.toDate
import java.text.SimpleDateFormat
import java.util.Locale

data class MicroLeakTest(
    val status: String? = "",
    val updated: String = "",
    val roundId: String = "",
    val fsUpdated: String = "",
    val type: String = ""
) {
    val isPendingOrRunning: Boolean
        get() = isPending || isRunning
    val isCancelled: Boolean
        get() = if (status == null) false else status == "canceled"
    val isPending: Boolean
        get() = if (status == null) false else status == "pending"
    val isRunning: Boolean
        get() = if (status == null) false else status == "running"

    /**
     * Unlike the sibling checks, this is a function rather than a property.
     */
    fun didTimeout(): Boolean = if (status == null) false else status == "timeout"

    val isCompleted: Boolean
        get() = if (status == null) false else status == "completed"

    /**
     * Formats the last micro leak test run date for display
     * @return Formatted date string, or an empty string if parsing fails
     */
    fun lastMicroLeakTestRunFormattedDate(): String {
        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        var formattedDate = ""
        // A thrown exception and a null from toDate both leave formattedDate empty.
        try {
            val format = updated.toDate("yyyy-MM-dd'T'HH:mm:ss'Z'")?.format(sdf)
            formattedDate = format ?: ""
        } catch (e: Exception) {
        }
        return formattedDate
    }
}
