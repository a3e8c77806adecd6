/*
 * Draws a 180dp card of three title/subtitle rows that describe one water alert event. First every
 * label and unit string is resolved from resources, based on isMetric and isSmallDrip. Then the
 * duration from view.formattedDuration is turned into readable text. Small-drip mode lists
 * duration, daily loss and pressure as a percentage. Otherwise the flow rate per minute comes
 * first, followed by duration and total used.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.ui.alerts.model.FloAlertView
import com.brasaren.smartwater.ui.components.CustomCardRow
import com.brasaren.smartwater.ui.theme.cardStrokeColor
import com.brasaren.smartwater.ui.theme.white35OrWhite10

@Composable
fun FloCardViewDetails(view: FloAlertView? = null, isSmallDrip: Boolean = false, isMetric: Boolean = false) {
    // isMetric only switches between the litre and gallon resources here; the numbers shown are
    // not converted.
    val unit = stringResource(if (isMetric) R.string.liters else R.string.gallons)
    val unitPerMinute = stringResource(if (isMetric) R.string.critical_alert_lpm else R.string.critical_alert_gpm)
    val unitLabel = stringResource(if (isMetric) R.string.alert_detail_litters_suffix else R.string.alert_detail_gallons_suffix)
    val timeUnit = stringResource(if (view?.isSeconds == true) R.string.alert_detail_seconds else R.string.alert_detail_minutes)
    val eventDurationLabel = stringResource(
        if (isSmallDrip) R.string.alert_micro_leak_test_duration_label else R.string.alert_detail_event_duration
    )
    // In the non-small-drip case the volume unit is passed as a format argument, so the label
    // reads, for example, total used in liters when isMetric is true.
    val totalUsedLabel = if (isSmallDrip) {
        stringResource(R.string.alert_micro_leak_test_daily_water_loss_label)
    } else {
        stringResource(R.string.alert_detail_total_used, unit)
    }
    val eventFlowLabel = stringResource(
        if (isSmallDrip) R.string.alert_micro_leak_test_pressure_label else R.string.alert_detail_flow_rate_during_event
    )

    Card(
        modifier = Modifier
            .height(180.dp)
            .border(1.dp, MaterialTheme.colors.cardStrokeColor, RoundedCornerShape(8.dp)),
        backgroundColor = MaterialTheme.colors.white35OrWhite10,
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp
    ) {
        // The view must be non-null at this point even though the parameter defaults to null.
        // formattedDuration returns a pair whose minutes and seconds parts can each be null.
        val (minutes, seconds) = view!!.formattedDuration()
        // The format is chosen by which parts are present. Minutes "3" with seconds "20" gives the
        // combined minutes-and-seconds text. Minutes alone gives only the minutes text. If both
        // parts are null the duration row is left empty.
        val duration = if (minutes != null && seconds != null) {
            stringResource(R.string.alert_details_min_and_sec, minutes, seconds)
        } else if (minutes != null) {
            stringResource(R.string.alert_detail_minutes, minutes)
        } else if (seconds != null) {
            stringResource(R.string.alert_detail_seconds, seconds)
        } else {
            ""
        }

        // Both branches use the same three rows in a different order. Only the first row gets the
        // larger 24dp top padding.
        if (isSmallDrip) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomCardRow(
                    modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                    title = eventDurationLabel,
                    subtitle = duration
                )
                CustomCardRow(
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                    title = totalUsedLabel,
                    subtitle = "${view.leakLossMaxGal.round(2)} $unitLabel"
                )
                CustomCardRow(
                    modifier = Modifier.padding(top = 16.dp),
                    title = eventFlowLabel,
                    subtitle = "${view.lossPressure.round(2)}%"
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomCardRow(
                    modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                    title = eventFlowLabel,
                    subtitle = "${view.lossPressure.round(2)} $unitPerMinute"
                )
                CustomCardRow(
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                    title = eventDurationLabel,
                    subtitle = duration
                )
                CustomCardRow(
                    modifier = Modifier.padding(top = 16.dp),
                    title = totalUsedLabel,
                    subtitle = "${view.leakLossMaxGal.round(2)} $unitLabel"
                )
            }
        }
    }
}
