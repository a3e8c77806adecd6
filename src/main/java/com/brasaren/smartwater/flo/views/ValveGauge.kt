/*
 * Draws a gauge on a fixed 100dp Compose canvas as two arcs with a shared start angle: a dashed
 * track, then, for positive progress, a gradient arc covering that fraction of the track's sweep.
 * Both arcs use one dash pattern, built by intervals from the min and max threshold ratios.
 * createsFirstInterval and createsSecondInterval turn those ratios into dash lengths, choosing a
 * coefficient by where each ratio sits against 0.5, with the is-prefixed predicates as the case
 * tests.
 */
package com.brasaren.smartwater.flo.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * startAngle is the gap on each side of the bottom of the circle, because drawing starts at
 * startAngle + 90 and 90 degrees points down; strokeWidth is in dp.
 */
@Composable
fun ValveGaugeView(
    progress: Float,
    trackColor: Color,
    strokeWidth: Int,
    startAngle: Float = 45f,
    minThresholdToMaxValueRatio: Float = 0f,
    maxThresholdToMaxValueRatio: Float = 0f,
) {
    // The arc fills the whole canvas, so half of the stroke width lies outside its bounds.
    Canvas(modifier = Modifier.size(100.dp, 100.dp)) {
        // For example, startAngle 53 leaves a 254-degree arc.
        val sweepAngle = 360 - startAngle * 2

        // The track is drawn first so that the progress arc paints over it.
        drawArc(
            color = trackColor,
            startAngle = startAngle + 90,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(size.width, size.height),
            style = Stroke(
                width = strokeWidth.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(
                    intervals(minThresholdToMaxValueRatio, maxThresholdToMaxValueRatio),
                    0f
                )
            )
        )

        // Progress is not clamped: 0.25 of 254 degrees gives 63.5, while values above 1 run past
        // the end of the track.
        val sweepAngleProgressing = progress * sweepAngle

        // Gradient end point: a point on the circle circumscribing the canvas, clamped to its bounds
        val endX = cos(0.0017453293005625407).toFloat()
        val endY = sin(0.0017453293005625407).toFloat()
        // Half the canvas diagonal.
        val r =
            sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
        val arcEndOffset = center + Offset(
            endX * r,
            endY * r
        )
        // Each coordinate is clamped to the canvas, and y is flipped by subtracting it from the
        // height.
        val endPoint =
            Offset(
                min(arcEndOffset.x.coerceAtLeast(0f), size.width),
                size.height - min(arcEndOffset.y.coerceAtLeast(0f), size.height)
            )


        // The arc is skipped when progress is zero or negative.
        if (sweepAngleProgressing > 0) {
            drawArc(
                brush = Brush.linearGradient(
                    listOf(
                        Color(0xFF3261DB),
                        Color(0xFF395DBB),
                        Color(0xFF395DBB),
                        Color(0xFFF80000),
                    ),
                    start = Offset(size.width, size.height) - endPoint,
                    end = endPoint
                ),
                startAngle = startAngle + 90,
                sweepAngle = sweepAngleProgressing,
                useCenter = false,
                topLeft = Offset.Zero,
                size = Size(size.width, size.height),
                style = Stroke(
                    width = strokeWidth.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals(minThresholdToMaxValueRatio, maxThresholdToMaxValueRatio),
                        0f
                    )
                ),
            )
        }
    }
}


/**
 * Gives on/off lengths in pixels: first dash, gap, second dash, gap, then a 720 dash and a 20 gap.
 * For ratios 0.25 and 0.75 this yields 140, 20, 290, 20, 720, 20.
 */
fun intervals(
    minThresholdToMaxValueRatio: Float,
    maxThresholdToMaxValueRatio: Float,
) = floatArrayOf(
    createsFirstInterval(minThresholdToMaxValueRatio, maxThresholdToMaxValueRatio),
    if (minThresholdToMaxValueRatio == 0f && maxThresholdToMaxValueRatio < 0.5f) 0f else 10f * 2,

    createsSecondInterval(minThresholdToMaxValueRatio, maxThresholdToMaxValueRatio),
    if (maxThresholdToMaxValueRatio >= 1f) 0f else 10f * 2,

    360f * 2,
    10f * 2
)

/**
 * Selects the 750 coefficient in createsSecondInterval.
 */
fun isMaxGreaterOrEquals5AndMinGreaterThan(
    minThresholdToMaxValueRatio: Float,
    maxThresholdToMaxValueRatio: Float
) =
    maxThresholdToMaxValueRatio >= 0.5f && minThresholdToMaxValueRatio > 0.5f

fun isMinEquals0AndMaxGreaterOrEquals5(
    minThresholdToMaxValueRatio: Float,
    maxThresholdToMaxValueRatio: Float
): Boolean =
    minThresholdToMaxValueRatio == 0f && maxThresholdToMaxValueRatio >= 0.5f

/**
 * Overlaps isMinLessThan5AndMaxLessThan5 except when min is exactly 0.5.
 */
fun isMinLessOrEquals5AndMaxLessThan5(
    minThresholdToMaxValueRatio: Float,
    maxThresholdToMaxValueRatio: Float
): Boolean =
    minThresholdToMaxValueRatio <= 0.5f && maxThresholdToMaxValueRatio < 0.5f

fun isMinLessThan5AndMaxGreaterThan5(
    minThresholdToMaxValueRatio: Float,
    maxThresholdToMaxValueRatio: Float
) =
    minThresholdToMaxValueRatio < 0.5f && maxThresholdToMaxValueRatio > 0.5f

fun isMinLessThan5AndMaxLessThan5(
    minThresholdToMaxValueRatio: Float,
    maxThresholdToMaxValueRatio: Float
) =
    minThresholdToMaxValueRatio < 0.5 && maxThresholdToMaxValueRatio < 0.5f

/**
 * The order of the cases matters. When min is 0 and max is at least 0.5, the result is max × 600
 * and ignores min. In every other case the result is min times a coefficient, so a min of 0 gives
 * 0.
 */
fun createsFirstInterval(
    minThresholdToMaxValueRatio: Float,
    maxThresholdToMaxValueRatio: Float
): Float {
    val coefficient = when {
        isMinEquals0AndMaxGreaterOrEquals5(
            minThresholdToMaxValueRatio,
            maxThresholdToMaxValueRatio
        ) -> {
            return maxThresholdToMaxValueRatio * 600f
        }

        isMinLessOrEquals5AndMaxLessThan5(
            minThresholdToMaxValueRatio,
            maxThresholdToMaxValueRatio
        ) -> {
            480f
        }

        isMinLessThan5AndMaxGreaterThan5(
            minThresholdToMaxValueRatio,
            maxThresholdToMaxValueRatio
        ) -> {
            560f
        }

        else -> 570f
    }
    return minThresholdToMaxValueRatio * coefficient
}

/**
 * Scales the span from min to max, except that a max of at least 1 gives 0. A min of 0 gives max ×
 * 600, so 0 and 0.3 give 180.
 */
fun createsSecondInterval(
    minThresholdToMaxValueRatio: Float,
    maxThresholdToMaxValueRatio: Float
): Float {
    if (maxThresholdToMaxValueRatio >= 1f) return 0f
    if (minThresholdToMaxValueRatio == 0f) {
        return maxThresholdToMaxValueRatio * 600f
    }

    // 750 when both ratios are past 0.5, 410 when both are below it, and 580 otherwise. For ratios
    // 0.25 and 0.75 this gives 580 × 0.5 = 290.
    return (if (isMaxGreaterOrEquals5AndMinGreaterThan(
            minThresholdToMaxValueRatio,
            maxThresholdToMaxValueRatio
        )
    ) 750 else if (isMinLessThan5AndMaxLessThan5(
            minThresholdToMaxValueRatio,
            maxThresholdToMaxValueRatio
        )
    ) 410 else 580) * (maxThresholdToMaxValueRatio - minThresholdToMaxValueRatio)
}

@Preview(device = Devices.PHONE)
@Composable
fun ValveGaugePreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // The last two arguments are passed by position as the min and max threshold ratios.
        ValveGaugeView(
            progress = .25f,
            trackColor = Color.Gray,
            strokeWidth = 6,
            startAngle = 53f,
            0.25f,
            0.75f
        )
    }
}
