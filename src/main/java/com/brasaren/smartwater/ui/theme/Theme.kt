/*
 * Wraps content in MaterialTheme with one of two fixed palettes chosen by isDarkTheme, which
 * defaults to the system dark-mode setting.
 */
package com.brasaren.smartwater.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * darkColors sets isLight to false, so the Colors extensions take their dark branch.
 */
private val DarkColorPalette = darkColors(
    primary = Color.Black,
    secondary = Color.White
)

/**
 * lightColors sets isLight to true.
 */
private val LightColorPalette = lightColors(
    primary = Color.Black,
    secondary = MoenBlue
)

@Composable
fun CustomMaterialTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (isDarkTheme) DarkColorPalette else LightColorPalette,
        content = content,
    )
}
