/*
 * Draws a circular pump gauge in Compose as a track arc with an opening at the bottom, overlaid by
 * a progress arc of the same shape. Both arcs share one dash pattern from intervals. Its dash
 * lengths come from createsFirstInterval and createsSecondInterval, which choose a factor by where
 * the min and max threshold ratios sit around 0.5. A preview renders a sample gauge.
 */
package com.brasaren.smartwater.nab.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun GaugeView(
    progress: Float,
    progressColor: Color,
    trackColor: Color,
    strokeWidth: Int,
    startAngle: Float = 45f,
    minThresholdToMaxValueRatio: Float = 0f,
    maxThresholdToMaxValueRatio: Float = 0f
) {
    // The canvas is fixed at 100 dp square, and both arcs span its full width and height.
    Canvas(
        modifier = Modifier.size(100.dp)
    ) {
        // Angles run clockwise from 3 o'clock, so starting at 90 + startAngle and sweeping 360 − 2
        // × startAngle leaves an opening centred at the bottom; with the default 45 the track
        // starts at 135° and sweeps 270°.
        drawArc(
            color = trackColor,
            startAngle = 90f + startAngle,
            sweepAngle = 360f - (startAngle * 2),
            useCenter = false,
            size = Size(size.width, size.height),
            style = Stroke(
                width = strokeWidth.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = intervals(
                        minThresholdToMaxValueRatio,
                        maxThresholdToMaxValueRatio
                    ),
                    phase = 0f
                )
            )
        )

        val fullProgressValue = 360f - (startAngle * 2)
        // progress scales the track sweep; for example, startAngle 53 gives 254°, and progress
        // 0.75 gives 190.5°.
        val progressValue = fullProgressValue * progress

        // With zero or negative progress no progress arc is drawn, leaving only the track.
        if (progressValue > 0)
            // It uses the same start and dash pattern as the track, so its dashes and gaps line up
            // with the track's.
            drawArc(
                color = progressColor,
                startAngle = 90f + startAngle,
                sweepAngle = progressValue,
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(
                    width = strokeWidth.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = intervals(
                            minThresholdToMaxValueRatio,
                            maxThresholdToMaxValueRatio
                        ),
                        phase = 0f
                    )
                )
            )
    }
}

// Dash pattern for the gauge arcs: the gaps mark the min and max threshold positions.
fun intervals(minThreshold: Float, maxThreshold: Float): FloatArray =
    floatArrayOf(
        createsFirstInterval(minThreshold, maxThreshold),
        if (minThreshold == 0f && maxThreshold < 0.5f)
            0f
        else
            20f,
        createsSecondInterval(minThreshold, maxThreshold),
        if (maxThreshold >= 1f)
            0f
        else
            20f,
        720f,
        20f
    )

/**
 * Returns the length of the first dash. With min 0 and max at least 0.5 it gives 600 × max (max
 * 0.8 → 480); otherwise min is scaled by 480, 560 or 570, e.g. min 0.2, max 0.7 → 112, and min 0.3
 * with max exactly 0.5 falls to the last branch → 171.
 */
fun createsFirstInterval(
    minThreshold: Float,
    maxThreshold: Float
): Float {
    val factor: Float =
        if (isMinEquals0AndMaxGreaterOrEquals5(minThreshold, maxThreshold))
            // This return leaves the function from inside the initializer, so the final
            // multiplication by minThreshold is skipped.
            return 600f * maxThreshold
        else if (isMinLessOrEquals5AndMaxLessThan5(
                minThreshold,
                maxThreshold
            )
        )
            480f
        else if (isMinLessThan5AndMaxGreaterThan5(minThreshold, maxThreshold))
            560f
        else
            570f

    // When min is 0 and max is below 0.5 this is 0, so the pattern opens with an empty dash.
    return minThreshold * factor
}

fun isMinLessThan5AndMaxGreaterThan5(
    min: Float,
    max: Float
) = min < 0.5f && max > 0.5f

/**
 * The check is inclusive on min and strict on max, so min exactly 0.5 with max below 0.5 matches
 * here.
 */
fun isMinLessOrEquals5AndMaxLessThan5(
    min: Float,
    max: Float
) = min <= 0.5f && max < 0.5f

fun isMinEquals0AndMaxGreaterOrEquals5(
    min: Float,
    max: Float
) = min == 0f && max >= 0.5f

/**
 * Returns the length of the second dash, based on the span max − min: 0 when max is at least 1,
 * 600 × max when min is 0, otherwise the span times 750, 410 or 580; e.g. min 0.2, max 0.7 → 0.5 ×
 * 580 = 290.
 */
fun createsSecondInterval(
    minThreshold: Float,
    maxThreshold: Float
): Float {
    val quantityValuesRepresentedByPump = (maxThreshold - minThreshold)
    // It is assigned only in the last two branches, because the earlier ones return directly.
    val factor: Float
    if (maxThreshold >= 1f)
        return 0f
    else if (minThreshold == 0f)
        return 600f * maxThreshold
    else if (isMaxGreaterOrEquals5AndMinGreaterThan(minThreshold, maxThreshold))
        return 750f * quantityValuesRepresentedByPump
    else if (isMinLessThan5AndMaxLessThan5(minThreshold, maxThreshold))
        factor = 410f
    else
        factor = 580f

    return quantityValuesRepresentedByPump * factor
}

fun isMinLessThan5AndMaxLessThan5(
    min: Float,
    max: Float
) = min < 0.5 && max < 0.5f

fun isMaxGreaterOrEquals5AndMinGreaterThan(
    min: Float,
    max: Float
) = max >= 0.5f && min > 0.5f

/**
 * With min 0 and max 0.49 the pattern is [0, 0, 294, 20, 720, 20]: an empty first dash, a 294
 * dash, a gap, then a long dash.
 */
@Preview(showBackground = true)
@Composable
fun PumpGaugePreview() {
    GaugeView(
        0.75f,
        Color.Green,
        Color.Gray,
        6,
        startAngle = 53f,
        minThresholdToMaxValueRatio = 0f,
        maxThresholdToMaxValueRatio = 0.49f
    )
}
