/*
 * Groups offsets, paddings and Compose text styles for a gauge's value, unit and limit labels, and
 * labelYOffset defaults to zero dp.
 */
package com.brasaren.smartwater.flo.views

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class GaugeDimens(
    val limitsOffset: Int,
    val absOffsetDimens: Int,
    val valueStyle: TextStyle,
    val unitStyle: TextStyle,
    val unitsPadding: Int,
    val unitsOffset: Int,
    val limitStyle: TextStyle,
    val labelYOffset: Dp = 0.dp,
)
