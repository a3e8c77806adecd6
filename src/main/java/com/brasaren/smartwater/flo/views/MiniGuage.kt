/*
 * Draws a small arc gauge with its value, unit, min and max limits and a caption, sized by
 * MiniGaugeSize. MiniGaugeWidget stacks a MiniGauge canvas and overlay texts in one Box, then puts
 * the label underneath. MiniGauge paints a grey track arc and a gradient progress arc whose sweep
 * is proportional to the clamped value. getGaugeDimens turns the size choice into text styles and
 * dimension resource ids, which the widget reads for every offset and style. getDisplayValue
 * formats the centre value when one decimal is wanted.
 */
package com.brasaren.smartwater.flo.views

import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterEnd
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterStart
import androidx.compose.ui.Alignment.Companion.TopCenter
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.cardSecondaryText
import com.brasaren.smartwater.ui.theme.gaugeStroke

import java.text.DecimalFormat

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.ranges.coerceAtLeast

/**
 * Lays out the gauge with texts overlaid by absolute offsets from resources chosen per size. The
 * gaugeDimens default is computed from miniGaugeSize, so passing gaugeDimens explicitly can pair
 * styles of one size with a canvas of another.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MiniGaugeWidget(
    value: Float,
    minValue: Int,
    maxValue: Int,
    label: String,
    unit: String,
    modifier: Modifier = Modifier,
    isDecimalPoint: Boolean = false,
    miniGaugeSize: MiniGaugeSize = MiniGaugeSize.Medium,
    gaugeDimens: GaugeDimens = getGaugeDimens(miniGaugeSize)
) {
    // The same resource is the default progress stroke width in MiniGauge, and it is passed on
    // below so that the padding and the stroke stay matched.
    val progressSize = dimensionResource(id = R.dimen.dimen_8_6)
    // A stroke is centred on the arc's bounds, so half of it lies outside the canvas; padding by
    // half the stroke width on the start, top and end leaves room for that part.
    val padding = progressSize / 2

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .padding(start = padding, top = padding, end = padding)
                .align(CenterHorizontally)
        ) {


            MiniGauge(
                progress = value,
                minValue = minValue,
                maxValue = maxValue,
                progressStrokeWidthDp = progressSize,
                trackColor = MaterialTheme.colors.gaugeStroke,
                miniGaugeSize = miniGaugeSize
            )

            // Only the else branch is chained: with isDecimalPoint the value goes through
            // getDisplayValue, otherwise it is rounded to a whole number, so 23.6 shows as 24.
            Text(
                text = if (isDecimalPoint)
                    getDisplayValue(value) else value
                    .roundToInt()
                    .toString(),
                modifier = Modifier
                    .absoluteOffset(
                        x = 0.dp,
                        y = dimensionResource(id = gaugeDimens.absOffsetDimens),
                    )
                    .align(TopCenter),
                color = MaterialTheme.colors.alertTextPrimaryColor,
                style = gaugeDimens.valueStyle
            )

            Text(
                text = unit,
                modifier = Modifier
                    .absoluteOffset(
                        x = 0.dp,
                        y = dimensionResource(id = gaugeDimens.unitsOffset),
                    )
                    .align(Center),
                color = MaterialTheme.colors.cardSecondaryText,
                style = gaugeDimens.unitStyle
            )

            val limitsOffset = dimensionResource(id = gaugeDimens.limitsOffset)
            val limitsPadding = dimensionResource(id = gaugeDimens.unitsPadding)

            Box(modifier = Modifier
                .absoluteOffset(
                    x = 0.dp,
                    y = limitsOffset
                )
                .align(CenterStart),
            ) {

                // This transparent, accessibility-hidden placeholder gives the limit box a fixed
                // three-character width, so the real minimum label centres in the same slot
                // whatever its digit count.
                Text(
                    text = "000",
                    modifier = Modifier.semantics {
                        invisibleToUser()
                    },
                    color = Color.Transparent,
                    style = gaugeDimens.limitStyle
                )
                Text(
                    text = minValue.toString(),
                    modifier = Modifier
                        .align(Center)
                        .padding(top = limitsPadding),
                    color = MaterialTheme.colors.cardSecondaryText,
                    style = gaugeDimens.limitStyle
                )
            }

            Box(
                modifier = Modifier.absoluteOffset(
                    x = 0.dp,
                    y = limitsOffset
                ).align(CenterEnd)
            ) {
                // Same hidden width placeholder as on the minimum side, so both limit labels sit
                // symmetrically under the arc ends.
                Text(
                    text = "000",
                    modifier = Modifier.semantics {
                        invisibleToUser()
                    },
                    color = Color.Transparent,
                    style = gaugeDimens.limitStyle
                )
                Text(
                    text = maxValue.toString(),
                    modifier = Modifier
                        .align(Center)
                        .padding(top = limitsPadding),
                    color = MaterialTheme.colors.cardSecondaryText,
                    style = gaugeDimens.limitStyle
                )
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_1)))

        // Uses the unit style rather than a separate label style, and fills the width so that
        // centred text stays centred under the gauge.
        Text(
            text = label,
            modifier = Modifier
                .align(CenterHorizontally)
                .fillMaxWidth()
                .offset(y = gaugeDimens.labelYOffset),
            color = MaterialTheme.colors.cardSecondaryText,
            style = gaugeDimens.unitStyle,
            textAlign = TextAlign.Center
        )
    }

}

/**
 * With the default angles (0 at three o'clock, clockwise), the arc starts at 148°, ends at 392°
 * (that is 32°) and leaves a 116° gap centred on the bottom.
 */
@Composable
fun MiniGauge(
    progress: Float,
    minValue: Int,
    maxValue: Int,
    trackColor: Color,
    gaugeStrokeWidthDp: Dp = dimensionResource(id = R.dimen.dimen_6),
    progressStrokeWidthDp: Dp = dimensionResource(id = R.dimen.dimen_8_6),
    startAngle: Float = 148f,
    maxSweepAngle: Float = 244f,
    miniGaugeSize: MiniGaugeSize = MiniGaugeSize.Medium
) {
    // The progress arc is inset by this amount so it sits inside the track's bounds rather than on
    // the same oval.
    val offsetProgressArcSize = dimensionResource(id = R.dimen.dimen_2)

    Canvas(
        modifier = Modifier
            .size(
                width = dimensionResource(id = miniGaugeSize.width),
                height = dimensionResource(id = miniGaugeSize.height)
            )
    ) {
        drawArc(
            color = trackColor,
            startAngle = startAngle,
            sweepAngle = maxSweepAngle,
            useCenter = false,
            size = Size(size.width, size.height),
            style = Stroke(
                width = gaugeStrokeWidthDp.toPx(),
                cap = StrokeCap.Round
            )

        )

        // If minValue equals maxValue the range is 0, the sweep works out as 0/0 (NaN), and the
        // valueSweep > 0 check below then skips the progress arc.
        val range = maxValue - minValue
        // Clamps to the limits and rounds to a whole step. For example, the preview's 400 on
        // -17..60 becomes 60, and 12.6 becomes 13.
        val gradientValue = when {
            (progress) > maxValue -> maxValue
            (progress) < minValue -> minValue
            else -> progress.roundToInt()
        }

        // Linear mapping to degrees, for example 60 on -17..60 gives 77 * 244 / 77 = 244, a full
        // sweep, and 21.5 on 0..100 rounds to 22, giving 53.68°.
        val valueSweep = (gradientValue - minValue) * maxSweepAngle / range

        // Fixed gradient direction of roughly 0.1 degrees, in radians
        val c = cos(0.0017453293005625407).toFloat()
        val s = sin(0.0017453293005625407).toFloat()
        // This is the canvas diagonal, so h / 2 reaches from the centre to a corner distance along
        // the gradient direction.
        val h = sqrt(size.width.pow(2) + size.height.pow(2))
        val gradientPointX = (h / 2) * c
        val gradientPointY = (h / 2) * s
        // On a 100 by 100 canvas this is about (50 + 70.7, 50 + 0.12), which the next step clamps
        // to x = 100 and flips to y of about 49.88.
        var offset = center + Offset(gradientPointX, gradientPointY)
        // Keeps the point inside the canvas and flips y so it is measured from the bottom edge.
        offset = Offset(
            min(offset.x.coerceAtLeast(0f), size.width),
            size.height - min(offset.y.coerceAtLeast(0f), size.height)
        )

        // Skipped when the value is at or below minValue, so nothing is drawn for an empty gauge.
        if (valueSweep > 0) {
            // Only the gradient start is shifted by the computed offset; the end point is a fixed
            // pixel position, so the colour spread changes with canvas size.
            drawArc(
                brush = Brush.linearGradient(
                    colors = listOf(Color(0xFFF80000), Color(0xFF395DBB)),
                    start = Offset(23.827f, 47.193f) + offset,
                    end = Offset(71.48f, 47.193f)
                ),
                startAngle = startAngle,
                sweepAngle = valueSweep,
                useCenter = false,
                topLeft = Offset(1.dp.toPx(), 1.dp.toPx()),
                size = Size(
                    size.width - offsetProgressArcSize.toPx(),
                    size.height - offsetProgressArcSize.toPx()
                ),
                style = Stroke(
                    width = progressStrokeWidthDp.toPx(),
                    cap = StrokeCap.Round
                )
            )
        }
    }
}

@Preview(
    name = "Mini Gauge Preview",
    showBackground = true,
    heightDp = 260, widthDp = 300
)
@Preview(
    name = "Mini Gauge Preview",
    showBackground = true,
    heightDp = 260, widthDp = 300, uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun MiniGaugeWidgetPreview() {
    // The value is far above maxValue, which shows the clamped, full-sweep case. The two previews
    // differ only in night mode.
    MiniGaugeWidget(
        value = 400f,
        minValue = -17,
        maxValue = 60,
        label = "Humidity",
        unit = "%"
    )
}

/**
 * The "#.0" pattern always shows one decimal but no leading zero, so 0.45 gives ".4" or ".5"
 * depending on DecimalFormat's rounding, and 3.14 gives "3.1". The separator follows the default
 * locale.
 */
fun getDisplayValue(value: Float): String {
    return try {
        val decimalFormat = DecimalFormat("#.0")
        decimalFormat.format(value)
    } catch (ex: Exception) {
        // The fallback also gives one decimal but keeps the leading zero, for example "0.5".
        String.format("%.1f", value)
    }
}

@Composable
private fun getGaugeDimens(miniGaugeSize: MiniGaugeSize): GaugeDimens {
    return when (miniGaugeSize) {
        MiniGaugeSize.Large -> {
            GaugeDimens(
                absOffsetDimens = R.dimen.dimen_36,
                unitsOffset = R.dimen.dimen_38,
                valueStyle = MaterialTheme.typography.h5.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                unitStyle = MaterialTheme.typography.body2,
                unitsPadding = R.dimen.dimen_10,
                limitsOffset = R.dimen.dimen_22,
                limitStyle = MaterialTheme.typography.caption,
                labelYOffset = (-5).dp
            )
        }
        // The small size sets font sizes from dimension resources, taking their numeric dp value
        // as sp so the text does not grow with dimens alone.
        MiniGaugeSize.Small -> {
            val valueText = MaterialTheme.typography.h5
            val fontWeightValue = FontWeight.SemiBold
            val fontSizeValue = dimensionResource(id = R.dimen.text_size_17).value.sp
            val unitText = MaterialTheme.typography.caption
            val limitText = MaterialTheme.typography.caption
            val limitTextSize = dimensionResource(id = R.dimen.text_size_8).value.sp

            GaugeDimens(
                absOffsetDimens = R.dimen.dimen_32,
                unitsOffset = R.dimen.dimen_28,
                valueStyle = valueText.copy(
                    fontWeight = fontWeightValue, fontSize = fontSizeValue
                ),
                unitStyle = unitText,
                unitsPadding = R.dimen.dimen_0,
                limitsOffset = R.dimen.dimen_18,
                limitStyle = limitText.copy(fontSize = limitTextSize)
            )
        }
        else -> {
            GaugeDimens(
                absOffsetDimens = R.dimen.dimen_34,
                unitsOffset = R.dimen.dimen_32,
                valueStyle = MaterialTheme.typography.h5.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                unitStyle = MaterialTheme.typography.body2,
                unitsPadding = R.dimen.dimen_0,
                limitsOffset = R.dimen.dimen_18,
                limitStyle = MaterialTheme.typography.caption
            )
        }
    }
}
