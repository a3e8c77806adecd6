/*
 * Lays out a horizontal card of up to three mini gauges, plus a design preview. Pressure and
 * temperature appear as small gauges on the sides, and flow appears as a large gauge in the
 * middle. Each gauge takes its current, low and high values from the matching data object. A unit
 * label is chosen by isMetric.
 */
package com.brasaren.smartwater.flo.ui.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.data.FlowData
import com.brasaren.smartwater.flo.data.PressureData
import com.brasaren.smartwater.flo.data.TemperatureData
import com.brasaren.smartwater.flo.views.MiniGaugeSize
import com.brasaren.smartwater.flo.views.MiniGaugeWidget

@Composable
fun ValveGaugeCard(pressureData: PressureData?, flowData: FlowData?, temperatureData: TemperatureData?, isMetric: Boolean) {
    Row (
        modifier = Modifier
            .padding(vertical = 16.dp, horizontal = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The side boxes use weight with fill = false, so each takes at most its share of the
        // width. Bottom alignment overrides the row's top alignment, and the 2.5 dp padding keeps
        // the small gauges near the bottom of the row.
        Box (
            modifier = Modifier
                .weight(1f, fill = false)
                .align(alignment = Alignment.Bottom)
                .padding(bottom = 2.5.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null data object draws nothing in this box, with no placeholder gauge.
            pressureData?.let {
                val subtitle = stringResource(R.string.gauge_pressure_title)
                // Only the unit text follows isMetric. The current, low and high values are shown
                // unchanged, so callers must supply them already in the matching units.
                val pressureUnit = if (isMetric) "KPA" else "PSI"
                MiniGaugeWidget(value = it.current, minValue = it.low, maxValue = it.high, label = subtitle, unit = pressureUnit, miniGaugeSize = MiniGaugeSize.Small)
            }
        }
        // The middle box fills its whole weighted share and is centred vertically, unlike the two
        // bottom-aligned side boxes.
        Box (
            modifier = Modifier
                .weight(1f, fill = true)
                .align(alignment = Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            flowData?.let {
                val subtitle = stringResource(R.string.gauge_flow_title)
                val flowUnit = if (isMetric) "lpm" else "gpm"
                MiniGaugeWidget(value = it.current, minValue = it.low, maxValue = it.high, label = subtitle, unit = flowUnit, miniGaugeSize = MiniGaugeSize.Large)
            }
        }
        Box (
            modifier = Modifier
                .weight(1f, fill = false)
                .align(alignment = Alignment.Bottom)
                .padding(bottom = 2.5.dp),
            contentAlignment = Alignment.Center
        ) {
            temperatureData?.let {
                val subtitle = stringResource(R.string.gauge_temp_title)
                val tempUnit = if (isMetric) "°C" else "°F"
                MiniGaugeWidget(value = it.current, minValue = it.low, maxValue = it.high, label = subtitle, unit = tempUnit, miniGaugeSize = MiniGaugeSize.Small)
            }
        }
    }
}

@Preview(showSystemUi = false, showBackground = true)
@Composable
fun ValveGaugePreview() {
    // The final true makes the preview show the metric unit labels.
    ValveGaugeCard(PressureData(0, 100, 65f, 25f, 75f), FlowData(0, 10, 4.3f, 1f, 9f), TemperatureData(-18, 38, 35f, -6f, 27f), true)
}
