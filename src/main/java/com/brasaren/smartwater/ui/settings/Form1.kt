/*
 * Holds one flag for whether form data is valid, defaulting to false.
 */
package com.brasaren.smartwater.ui.settings

data class Form1(
    val isDataValid: Boolean = false
)
