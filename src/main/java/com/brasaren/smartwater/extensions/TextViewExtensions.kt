package com.brasaren.smartwater.extensions

import android.widget.TextView

/**
 * True when the laid-out text is cut with an ellipsis on any line; false before layout.
 */
fun TextView.isEllipsized(): Boolean {
    val textLayout = layout ?: return false
    return (0 until textLayout.lineCount).any { textLayout.getEllipsisCount(it) > 0 }
}
