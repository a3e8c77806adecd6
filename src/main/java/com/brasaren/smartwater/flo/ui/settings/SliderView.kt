/*
 * Draws a five-stop slider for the flo settings screen. SliderView stacks a Slider on top of
 * SliderLevel, which paints one tick mark per stop, inside a centered Box. The enabled flag comes
 * from FloViewModel's isSliderViewEnabled LiveData and sets both the alpha and the colors, through
 * sliderColor and disableThumbColor. Dragging changes only local state, and sliderListener
 * receives the final value once the drag ends.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.ui.theme.Gray8
import com.brasaren.smartwater.ui.theme.MoenBlue
import com.brasaren.smartwater.ui.theme.White15
import com.brasaren.smartwater.ui.theme.White65

@Composable
fun SliderView(
    floViewModel: FloViewModel,
    maxValue: Float = 4.0f,
    currentPosition: Float = 0.0f,
    sliderListener: (Float) -> Unit
) {
    // Seeded from currentPosition only on first composition, so later values of currentPosition do
    // not move the thumb.
    val sliderPosition = remember { mutableFloatStateOf(currentPosition) }
    // Before the LiveData emits, its null value counts as disabled.
    val isEnabled = floViewModel.isSliderViewEnabled.observeAsState().value ?: false
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp)
            .alpha(if (isEnabled) 1.0f else 0.5f)
    ) {
        // Five marks line up with the slider's stops. steps = 3 adds three interior stops between
        // 1 and maxValue, so with the default of 4.0 the stops are 1, 1.75, 2.5, 3.25 and 4.
        SliderLevel(discretePoints = 5, isSliderEnable = isEnabled)
        // All tick colors are transparent, so only SliderLevel's marks show under the track.
        Slider(
            value = sliderPosition.value,
            onValueChange = {
                sliderPosition.value = it
            },
            modifier = Modifier.fillMaxWidth()
                .align(Alignment.Center),
            enabled = isEnabled,
            valueRange = 1f..maxValue,
            steps = 3,
            onValueChangeFinished = {
                sliderListener(sliderPosition.value)
            },
            colors = SliderDefaults.colors(
                thumbColor = sliderColor(isEnabled),
                disabledThumbColor = disableThumbColor(isEnabled),
                activeTrackColor = sliderColor(isEnabled),
                disabledActiveTrackColor = sliderColor(isEnabled),
                disabledInactiveTrackColor = sliderColor(isEnabled),
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTickColor = Color.Transparent,
            )
        )
    }
}

@Composable
private fun disableThumbColor(isEnabled: Boolean): Color {
    // The slider applies this color only while it is disabled; it is White15 in dark theme and
    // Gray8 otherwise.
    return if (isEnabled)  Gray8
    else if (isSystemInDarkTheme()) White15 else Gray8
}

@Composable
fun SliderLevel(
    discretePoints: Int,
    isSliderEnable: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val pointPadding = with(LocalDensity.current) { 10.dp.toPx() }
        val color = sliderColor(isSliderEnable)

        Canvas(modifier = Modifier.fillMaxSize()) {
            val height = size.height
            // With a width of 300px and a pointPadding of 30px, the spacing is (300 - 60) / 4 =
            // 60, giving marks at x = 30, 90, 150, 210 and 270. discretePoints must be at least 2.
            val pointSpacing = (size.width - 2 * pointPadding) / (discretePoints - 1) // Distance between each line
            for (i in 0 until discretePoints) {
                // Each mark runs the full 10dp height of the canvas.
                drawLine(
                    color = color,
                    start = Offset(pointPadding + i * pointSpacing, 0f),
                    end = Offset(pointPadding + i * pointSpacing, height),
                    strokeWidth = 3.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }
        }
    }
}

@Composable
private fun sliderColor(isEnabled: Boolean = true) : Color {
    // Enabled parts are drawn in the accent color, while disabled parts use a muted tone.
    return if (isEnabled) {
        if (isSystemInDarkTheme()) White15 else MoenBlue
    } else {
        if (isSystemInDarkTheme()) White65 else Gray8
    }
}
