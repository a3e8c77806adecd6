package com.brasaren.smartwater.base.utils

/**
 * The language and light/dark combination a themed asset is chosen by.
 */
enum class ThemeConfig {
    ENGLISH_LIGHT,
    ENGLISH_DARK,
    FRENCH_LIGHT,
    FRENCH_DARK
}
