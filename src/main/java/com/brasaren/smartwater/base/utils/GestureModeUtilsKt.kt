/*
 * Maps strings to gesture modes and picks a theme configuration from dark-mode and language flags.
 */
package com.brasaren.smartwater.base.utils

/**
 * Reverses GestureModeSelection.toString. Any other string, including "SIMPLE" in upper case,
 * falls back to SIMPLE.
 */
fun String.toGestureModeSelection(): GestureModeSelection {
    return when (this) {
        "simple" -> GestureModeSelection.SIMPLE
        "mode_one" -> GestureModeSelection.MODE_ONE
        "mode_two" -> GestureModeSelection.MODE_TWO
        else -> GestureModeSelection.SIMPLE
    }
}

/**
 * Dark mode selects a dark variant. When isEnglish is false, the result is always the French
 * variant.
 */
fun getThemeconfig(isDarkMode: Boolean, isEnglish: Boolean): ThemeConfig {
    return when {
        isDarkMode ->
            when {
                isEnglish -> ThemeConfig.ENGLISH_DARK
                else -> ThemeConfig.FRENCH_DARK
            }
        else ->
            when {
                isEnglish -> ThemeConfig.ENGLISH_LIGHT
                else -> ThemeConfig.FRENCH_LIGHT
            }
    }
}
