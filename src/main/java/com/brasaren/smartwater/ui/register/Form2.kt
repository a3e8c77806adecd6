package com.brasaren.smartwater.ui.register

/**
 * One validity flag for a form, false by default.
 */
data class Form2(
    val isDataValid: Boolean = false
)
