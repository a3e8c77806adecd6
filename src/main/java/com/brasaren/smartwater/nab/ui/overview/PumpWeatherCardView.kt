/*
 * Shows temperature and humidity as two equal-width circular gauges side by side. PumpWeatherCard
 * turns each weather object into a rounded reading, a range color, a unit label and threshold
 * ratios. It passes these to PumpWeatherGauge, which clamps the reading into a 0–1 progress value
 * for GaugeView and overlays the number, unit, range ends and caption. The isConnected flag
 * reaches every color choice, so the whole card switches to the disabled color when it is false.
 */
package com.brasaren.smartwater.nab.ui.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brasaren.smartwater.R
import com.brasaren.smartwater.nab.data.HumidWeather
import com.brasaren.smartwater.nab.data.TemperatureWeather
import com.brasaren.smartwater.nab.views.GaugeView
import com.brasaren.smartwater.ui.theme.alertTextQuaternary
import com.brasaren.smartwater.ui.theme.disableBackground
import com.brasaren.smartwater.ui.theme.trackPrimaryColor

@Composable
fun PumpWeatherCard(
    temperatureData: TemperatureWeather,
    humidityData: HumidWeather,
    isConnected: Boolean,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.dimen_none),
                vertical = dimensionResource(id = R.dimen.dimen_none)
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Both gauge boxes take weight 1f, so after the fixed 16dp spacer the remaining row width
        // is split evenly between temperature and humidity.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center // Centers content horizontally and vertically
        ) {
            val roundedTemperature = temperatureData.currentRoundedValue()
            // The color test uses the rounded current value and the rounded thresholds, so it
            // compares whole numbers. For example, a reading of 25 with thresholds 18 and 30 gives
            // chart_blue, while 31 gives chart_red.
            val accentColor = getProgressColor(
                temperatureData.currentRoundedValue(),
                temperatureData.tempLowThresholdRoundedValue(),
                temperatureData.tempHighThresholdRoundedValue()
            )
            // The track falls back to the disabled background when the device is not connected,
            // matching the text colors set inside PumpWeatherGauge.
            val backgroundColor = if (isConnected) MaterialTheme.colors.trackPrimaryColor else MaterialTheme.colors.disableBackground
            val currentAvg = stringResource(id = R.string.tools_current_tank_title)
            // Only a unitOfMeasure equal to exactly "F" selects the Fahrenheit label; any other
            // value shows the Celsius label.
            val temperatureUnit = if (temperatureData.unitOfMeasure == "F") stringResource(id
                = R.string.gauge_unit_fahrenheit) else stringResource(id =
            R.string.gauge_unit_celsius)

            // low and high become the printed ends of the scale and the clamp bounds for progress,
            // while the threshold ratios are passed unchanged to GaugeView's threshold parameters.
            PumpWeatherGauge(
                currentValue = roundedTemperature,
                progressColor = accentColor,
                trackColor = backgroundColor,
                measurement = currentAvg,
                unit = temperatureUnit,
                minValue = temperatureData.low,
                maxValue = temperatureData.high,
                lowThresholdRatio = temperatureData.minThresholdRatio(),
                highThresholdRatio = temperatureData.maxThresholdRatio(),
                isConnected = isConnected
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            val roundedInHumidityValue = humidityData.currentRoundedValue()
            val humidityColor = getProgressColor(
                humidityData.currentRoundedValue(),
                humidityData.humidLowThresholdRoundedValue(),
                humidityData.humidHighThresholdRoundedValue()
            )
            val humidBackgroundColor = if(isConnected) MaterialTheme.colors.trackPrimaryColor else MaterialTheme.colors.disableBackground
            val currentAvg = stringResource(id = R.string.humidity)

            // The humidity gauge uses a literal "%" unit instead of a string resource, but
            // otherwise follows the same steps as the temperature gauge.
            PumpWeatherGauge(
                currentValue = roundedInHumidityValue,
                progressColor = humidityColor,
                trackColor = humidBackgroundColor,
                measurement = currentAvg,
                unit = "%",
                minValue = humidityData.low,
                maxValue = humidityData.high,
                lowThresholdRatio = humidityData.minThresholdRatio(),
                highThresholdRatio = humidityData.maxThresholdRatio(),
                isConnected = isConnected
            )
        }
    }

}

@Composable
private fun getProgressColor(value: Int, minValue: Int, maxValue: Int): Color {
    // The range is inclusive, so a value equal to either threshold is still blue. If minValue is
    // greater than maxValue, the range is empty and the result is always red.
    return if (value in minValue..maxValue) colorResource(R.color.chart_blue) else colorResource(
        R.color.chart_red)
}

/**
 * Draws one gauge. GaugeView sits in a Box with the reading and unit centered over it, and a
 * column below it holds the min and max labels and the measurement caption.
 */
@Composable
fun PumpWeatherGauge(
    modifier: Modifier = Modifier,
    currentValue: Int,
    progressColor: Color,
    trackColor: Color,
    measurement: String,
    unit: String,
    minValue: Int,
    maxValue: Int,
    lowThresholdRatio: Float,
    highThresholdRatio: Float,
    isConnected: Boolean
) {

    // Gauge
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {

            // Values are clamped into 0..1. For example, with min 0, max 50 and current 20, the
            // ratio is 20/50 = 0.4. When min equals max, one of the first two branches always
            // matches, so the division never runs with a zero denominator.
            val ratio = if (currentValue <= minValue) {
                0f
            } else if (currentValue >= maxValue) {
                1f
            } else {
                (currentValue - minValue).toFloat() / (maxValue - minValue)
            }

            GaugeView(
                progress = ratio,
                progressColor = progressColor,
                trackColor = trackColor,
                strokeWidth = 6,
                startAngle = 53f,
                minThresholdToMaxValueRatio = lowThresholdRatio,
                maxThresholdToMaxValueRatio = highThresholdRatio,
            )

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A current value of -1 is shown as "-" instead of a number. Its progress still
                // comes from the clamp above, so with min 0 it gives 0.
                val currentAvg = if (currentValue == -1) "-" else {
                    "$currentValue"
                }

                Text(
                    text = currentAvg,
                    color = if(isConnected) MaterialTheme.colors.alertTextQuaternary else MaterialTheme.colors.disableBackground,
                    style = MaterialTheme.typography.h5,
                )

                Text(
                    text = unit,
                    color = if(isConnected) MaterialTheme.colors.alertTextQuaternary else MaterialTheme.colors.disableBackground,
                    style = MaterialTheme.typography.body2,
                )
            }
        }

        // The negative y offset pulls the range labels and caption up by 18dp so they sit closer
        // to the bottom of the gauge arc.
        Column(
            modifier = modifier.offset(y = Dp(-18f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The caller's modifier is applied to this row, to each range label and to the
            // caption, not to the outer Column. Anything passed in therefore affects several
            // nested elements.
            Row(
                modifier = modifier.padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                // Both range labels take weight 1f and are centered, so the min value fills the
                // left half of the row and the max value fills the right half.
                Text(
                    text = "$minValue",
                    modifier = modifier.weight(1f),
                    color = if(isConnected) MaterialTheme.colors.alertTextQuaternary else MaterialTheme.colors.disableBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption,
                )

                Text(
                    text = "$maxValue",
                    modifier = modifier.weight(1f),
                    color = if(isConnected) MaterialTheme.colors.alertTextQuaternary else MaterialTheme.colors.disableBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption,
                )
            }

            // The 8dp top padding separates the measurement caption from the min and max labels
            // above it.
            Text(
                text = measurement,
                modifier = modifier.padding(0.dp, 8.dp, 0.dp, 0.dp),
                color = if(isConnected) MaterialTheme.colors.alertTextQuaternary else MaterialTheme.colors.disableBackground,
                style = MaterialTheme.typography.body2
            )
        }
    }

}
