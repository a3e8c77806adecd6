/*
 * Draws a circular water-usage gauge. The consumption figure and a title sit in its middle, and a
 * clickable goal pill sits across the gap at its bottom. WaterConsumption lays the text and pill
 * over WaterConsumptionGauge, which paints a grey track arc and a gradient fill arc on a
 * fixed-size Canvas. The fill length is the caller's progress fraction times the track's sweep.
 * The gauge keeps no state of its own and redraws whenever its inputs change.
 */
package com.brasaren.smartwater.flo.ui.usage

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.alertTextQuaternary
import com.brasaren.smartwater.ui.theme.Gray5
import com.brasaren.smartwater.ui.theme.white35OrWhite10
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stacks three layers in one centred Box: the gauge, then the figure and title, then the goal card
 * pinned to the bottom edge; later children draw over earlier ones.
 */
@Composable
fun WaterConsumption(waterConsumption: Int, progress: Float = 0f, title: String, goal: String, onGoalClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    )
    {
        Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center)
        {
            // A start angle of 55 leaves a 110 degree opening centred on the bottom, which is
            // where the goal card sits.
            WaterConsumptionGauge(progress = progress, trackColor = Gray5, strokeWidth = 15, startAngle = 55f)

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                Text(
                    text = waterConsumption.toString(),
                    color = MaterialTheme.colors.alertTextPrimaryColor,
                    fontSize = 40.sp,
                    style = MaterialTheme.typography.h5
                )

                Text(text = title, modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    color = MaterialTheme.colors.alertTextQuaternary, fontSize = 14.sp, style = MaterialTheme.typography.body2)
            }
            Card(
                modifier = Modifier
                    .wrapContentWidth()

                    .border(1.dp, Color.LightGray, RoundedCornerShape(40.dp))
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(40.dp),
                backgroundColor = MaterialTheme.colors.white35OrWhite10,
                elevation = 0.dp
            )
            {

                // The remembered interaction source survives recomposition; only the goal text,
                // not the whole card, reacts to taps, with an unbounded ripple.
                Text(
                    text = goal,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(10.dp)
                        .clickable(indication = ripple(bounded = false),
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            onClick = onGoalClick),
                    color = MaterialTheme.colors.alertTextQuaternary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center, style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@Composable
fun WaterConsumptionGauge(
    progress: Float,
    trackColor: Color,
    strokeWidth: Int,
    startAngle: Float = 45f,
) {

    // Keying remember on all four inputs rebuilds the draw lambda whenever progress changes, so
    // the Canvas repaints with the new fill.
    val onDraw: DrawScope.() -> Unit = remember(trackColor, startAngle, strokeWidth, progress) {
        {


            // Compose measures angles clockwise from three o'clock, so adding 90 starts from six
            // o'clock, turned further by startAngle; the track sweeps the full circle minus
            // startAngle on each side, e.g. 45 gives 135 to 405 degrees, a 270 degree arc.
            drawArc(
                color = trackColor,
                startAngle = startAngle + 90f,
                sweepAngle = 360f - (startAngle * 2f),
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(strokeWidth.dp.toPx(), cap = StrokeCap.Round)
            )
            // The fill is the same fraction of the track sweep; with startAngle 55 and progress
            // 0.1 it is 250 × 0.1 = 25 degrees, and progress 1 fills the whole track.
            val angle = (360 - (startAngle * 2)) * progress
            // direction of 0.1 degrees (in radians), used to orient the gradient
            val cosFun = cos(0.0017453293f)
            val sinFun = sin(0.0017453293f)
            val diagonal = sqrt(
                x = size.width.pow(2) + size.height.pow(2)
            )

            // Half the diagonal reaches a corner from the centre, e.g. about 169.7 for a 240 by
            // 240 px canvas.
            val distanceFromCenter = diagonal / 2

            // Because that direction is almost horizontal, this point lies right of the canvas at
            // about mid-height, near (289.7, 120.3) in that example.
            val offset = center + Offset(cosFun * distanceFromCenter, sinFun * distanceFromCenter)

            // x is clamped to the canvas width and y is measured up from the bottom, giving (240,
            // 119.7) in the example.
            val distanceFromEdge = Offset(
                x = min(
                    offset.x.coerceAtLeast(minimumValue = 0f),
                    size.width
                ),
                y = size.height - min(
                    offset.y.coerceAtLeast(minimumValue = 0f),
                    size.height
                )
            )



            // A zero or negative angle skips the fill arc, so only the track shows at no progress.
            if(angle > 0)
            // The gradient runs from the point mirrored through the canvas, (0, 120.3), to (240,
            // 119.7), so the fill shades from blue on the left to red on the right however far it
            // reaches; its stroke is a fixed 20 dp, not strokeWidth.
            drawArc(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF3261DB),
                        Color(0xFF395DBB),
                        Color(0xFF395DBB),
                        Color(0xFFF80000)
                    ),
                    start = Offset(size.width, size.height) - distanceFromEdge,
                    end = distanceFromEdge
                ),
                startAngle = startAngle + 90f,
                sweepAngle = angle,
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(20.dp.toPx(), cap = StrokeCap.Round))
        }
    }
    // The canvas is fixed at 240 dp square and both arcs use its full size.
    Canvas(modifier = Modifier.size(240.dp, 240.dp), onDraw = onDraw)
}

@Composable
@Preview(showBackground = true)
fun WaterUsagePreview() {

    // Shows a 25 degree fill of the 250 degree track with a two-line goal label.
    WaterConsumption(waterConsumption = 2, progress = 0.1f, title = "gallons spent" , goal = "70 gal.\n remaining for goal", onGoalClick = {})

}
