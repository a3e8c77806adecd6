/*
 * Holds a single validity flag for a form, false until set.
 */
package com.brasaren.smartwater.ui.settings.flo

data class Form1(
    val isDataValid: Boolean = false,
)
