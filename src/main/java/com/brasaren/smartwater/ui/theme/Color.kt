/*
 * Defines fixed colors and extension properties on Material Colors, each of which returns one of
 * two colors depending on the palette's isLight flag. The extensions read only isLight, so they
 * follow whichever palette the surrounding MaterialTheme supplies, such as the light or dark
 * palette chosen in CustomMaterialTheme. They are meant to be read from MaterialTheme.colors
 * during composition. Each getter is evaluated on every access and keeps no state.
 */
package com.brasaren.smartwater.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Each literal is passed to Color(Long) in 0xAARRGGBB form, so the top byte sets opacity and the
 * remaining bytes the red, green and blue channels.
 */
val White75 = Color(0xBFFFFFFF)
val White65 = Color(0xA6FFFFFF)
val White50 = Color(0x80FFFFFF)
val White35 = Color(0x59FFFFFF)
val White10 = Color(0x1AFFFFFF)
val White25 = Color(0xFFEBEEF1)
val White15 = Color(0xFFFFFFFF)

val Gray25 = Color(0x40FFFFFF)
val Gray8 = Color(0xFF555F6F)
val Gray7 = Color(0xFF727D8D)
val Gray5 = Color(0xFFC3CAD5)
val Gray2 = Color(0xFFF1F4F9)
val MoenBlue = Color(0xFF202945)
val DisableTextColor = Color(0xA6000000)

/**
 * Every extension below follows the same pattern: the first color for a light palette, the second
 * for a dark one.
 */
val Colors.alertButtonDefaultsPrimary
    get() = if (isLight) White35 else White10

val Colors.alertTextPrimaryColor
    get() = if (isLight) Color.Black else Color.White

val Colors.alertTextTertiary
    get() = if (isLight) Gray7 else White65

val Colors.alertTextQuaternary
    get() = if (isLight) Gray8 else Color.White

val Colors.alertTextQuinary
    get() = if (isLight) Gray8 else White65

val Colors.alertTextSenary
    get() = if (isLight) Color.White else MoenBlue

/**
 * Returns the same pair as alertButtonDefaultsPrimary and cardDisableBackground, but each is
 * defined separately, so editing one leaves the others unchanged.
 */
val Colors.white35OrWhite10
    get() = if (isLight)White35 else White10

val Colors.alertButtonBackgroundTertiary
    get() = if (isLight) Color.White else White10

val Colors.alertButtonBackgroundPrimary
    get() = if (isLight) Gray2 else White10

/**
 * These inline literals are not shared with any named constant above, so changing a named constant
 * does not affect them.
 */
val Colors.cardStrokeColor
    get() = if (isLight) Color(0xC0FFFFFF) else Color(0xFF31435D)

val Colors.trackPrimaryColor
    get() = if (isLight) Gray5 else White75

val Colors.progressBarColor
    get() = if (isLight) MoenBlue else Gray25

val Colors.sliderBarColor
    get() = if (isLight) MoenBlue else White15

val Colors.cardBackgroundColorSecondary
    get() = if (isLight) Gray2 else Color(0xFF415877)

val Colors.cardPrimaryBackground
    get() = if (isLight) Color.Black else White10

val Colors.disableButtonText
    get() = if (isLight) Color.White else DisableTextColor

val Colors.disableBackground
    get() = if (isLight) Color(0xFFB6C3D1) else White10

val Colors.cardDisableBackground
    get() = if (isLight) White35 else White10

val Colors.secondaryButtonBackground
    get() = if (isLight) Color.White else White10

val Colors.cardSecondaryText
    get() = if (isLight) Gray7 else White75

val Colors.gaugeStroke
    get() = if (isLight) Gray5 else White50

val Colors.white25orGray25
    get() = if (isLight) White25 else Gray25

val Colors.white75OrWhite10
    get() = if (isLight) White75 else White10
