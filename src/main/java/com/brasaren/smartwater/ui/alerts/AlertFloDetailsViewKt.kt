/*
 * Renders the detail screen for one alert as a padded, vertically scrolling Compose column. It
 * stacks a header with the image, title and nickname, then the relative time and body text, an
 * optional event card, a help section and the action buttons at the bottom. Everything shown is
 * read from the passed FloAlert, and isShutoff decides whether the card and the longer help block
 * appear. The only state the composable keeps is its scroll position, and every user action leaves
 * through a caller-supplied lambda.
 */
package com.brasaren.smartwater.ui.alerts

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Severity
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import com.brasaren.smartwater.base.extensions.formatRelativeDate
import com.brasaren.smartwater.base.data.model.getFloAlertImage
import com.brasaren.smartwater.ui.alerts.model.FloAlertView
import com.brasaren.smartwater.ui.components.model.PrimaryButton
import com.brasaren.smartwater.ui.components.model.SecondaryButton
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.alertTextQuinary

/**
 * The dismiss and feedback listeners default to no-ops, so callers may omit them. isDarkMode
 * defaults to the system theme and only affects the colour of a non-critical title.
 */
@Composable
fun AlertFloDetailsView(
    context: Context,
    alert: FloAlert,
    isShutoff: Boolean,
    onTroubleshootingClick: () -> Unit,
    onFindServiceProLink: () -> Unit,
    onViewDeviceClick: () -> Unit,
    dismissFloAlertClickListener: () -> Unit = {},
    editFeedbackFloAlertClickListener: () -> Unit = {},
    isDarkMode: Boolean = isSystemInDarkTheme(),
) {
    // Padding comes before fillMaxSize and verticalScroll in the chain, so the 16/18 dp inset lies
    // outside the scrolled content rather than scrolling with it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 18.dp)
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The drawable is picked from the alert by getFloAlertImage, and the null
            // contentDescription makes accessibility services treat the image as decorative.
            Image(
                painter = painterResource(id = getFloAlertImage(alert)),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
            )

            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title renders as an empty string, so the row keeps its layout. The
                // explicit Bold weight takes precedence over the Medium weight copied into the
                // style. A CRITICAL alert is red in both themes; otherwise the title is white in
                // dark mode and black in light mode.
                Text(
                    text = alert.title ?: "",
                    color = if (alert.alarm.severity == Severity.CRITICAL) colorResource(id = R.color.red) else {
                        if (isDarkMode) colorResource(id = R.color.white)
                        else colorResource(id = R.color.black)
                    },
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Medium),
                )
                Spacer(Modifier.size(11.dp))
                Text(
                    text = alert.nickname ?: "",
                    color = MaterialTheme.colors.alertTextQuinary,
                    style = MaterialTheme.typography.body2,
                )
            }
        }

        Spacer(Modifier.size(40.dp))
        // The zone id is fixed, so the relative time is computed in that zone whatever the
        // device's own zone is.
        Text(
            text = alert.time.formatRelativeDate(
                context = context,
                zoneId = "America/New_York"
            ),
            color = MaterialTheme.colors.alertTextQuinary,
            style = MaterialTheme.typography.body2,
        )

        Spacer(Modifier.size(8.dp))
        // The explicit 17 sp size overrides the size in body1, and the same pattern recurs for the
        // help texts below.
        Text(
            text = alert.text,
            color = MaterialTheme.colors.alertTextPrimaryColor,
            fontSize = 17.sp,
            style = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.size(40.dp))

        val currentAlert = alert
        // The card needs every test to pass: severity not info, not low pressure, not above the
        // recommended maximum, not high temperature, not an SWS alert from a leak detector, and
        // isShutoff true. For example, a shutoff high-temperature alert shows no card.
        if (currentAlert.isSeverityNotInfo() && !currentAlert.isLowWaterPressure() &&
            !currentAlert.isPressureOverRecommendedMax() && !currentAlert.isHighTemperature() &&
            !currentAlert.isSWSAlertByLeakDetector() && isShutoff
        ) {
            Spacer(Modifier.size(16.dp))
            // The comparison with true makes a null result count as not a small drip, so such
            // alerts take the else branch.
            val floAlertView: FloAlertView = if (currentAlert.isSmallDripEvent() == true) {
                // The values come from the micro-leak test object. If it is absent, loss and
                // pressure fall back to 0.0, duration stays null and isSeconds is false, so the
                // card still renders.
                FloAlertView(
                    leakLossMaxGal = currentAlert.floMicroLeakTestAlert?.waterLoss(currentAlert.metric)
                        ?: 0.0,
                    duration = currentAlert.floMicroLeakTestAlert?.microLeakTestTimeDuration(),
                    lossPressure = currentAlert.floMicroLeakTestAlert?.microLeakTestLostPressurePercentage()?.toDouble()
                        ?: 0.0,
                    isSeconds = currentAlert.floMicroLeakTestAlert?.isDurationLessThan60Seconds()
                        ?: false,
                )
            } else {
                // For other events, gallons come from the estimate and duration from fwValues in
                // the same fixed zone. The lossPressure slot is filled with the event's flow rate
                // rather than a pressure.
                FloAlertView(
                    leakLossMaxGal = currentAlert.floEstimateGallonsUsed(),
                    duration = currentAlert.fwValues.duration("America/New_York"),
                    lossPressure = currentAlert.floRateDuringEvent(),
                    isSeconds = currentAlert.fwValues.isDurationLessThan60Seconds()
                )
            }
            // The small-drip flag uses the same null-as-false test as the branch above, so the
            // card and the values it receives agree. The metric flag is passed through unchanged.
            FloCardViewDetails(
                view = floAlertView,
                isSmallDrip = currentAlert.isSmallDripEvent() == true,
                isMetric = currentAlert.metric
            )
            Spacer(Modifier.size(16.dp))
        }

        // Alerts whose eventId is 33 or 50 never get the long help block. For example, a critical
        // alert with eventId 50 and isShutoff true falls to the short help row.
        val eventNumbers = listOf(33, 50)
        // All three conditions must hold: shutoff, a critical or warning alert, and an event id
        // outside the list. Info alerts therefore always get the short row.
        val shouldShowNeedHelpAlerts = isShutoff && (alert.isCriticalAlert() || alert.isWarningAlert()) &&
            eventNumbers.none {
                it == alert.eventId
            }
        if (shouldShowNeedHelpAlerts) {
            Text(
                text = stringResource(id = R.string.need_more_help_alerts),
                color = MaterialTheme.colors.alertTextPrimaryColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1,
            )
            Spacer(Modifier.size(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.flo_alert_troubleshooting),
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    color = MaterialTheme.colors.alertTextPrimaryColor,
                    fontSize = 17.sp,
                    style = MaterialTheme.typography.body1,
                )
                // clickable sits before padding, so the 2 dp top padding is part of the tap
                // target. The TextStyle here replaces body1 entirely instead of copying it.
                Text(
                    text = stringResource(id = R.string.moen_solution_guide),
                    fontSize = 17.sp,
                    modifier = Modifier
                        .clickable(onClick = {
                            onTroubleshootingClick()
                        })
                        .padding(top = 2.dp),
                    color = MaterialTheme.colors.alertTextPrimaryColor,
                    style = TextStyle(
                        fontSize = 17.sp,
                        textDecoration = TextDecoration.Underline
                    ),
                )
            }
            Spacer(Modifier.size(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.plumbing_help),
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    color = MaterialTheme.colors.alertTextPrimaryColor,
                    fontSize = 17.sp,
                    style = MaterialTheme.typography.body1,
                )
                // This link is the only place onFindServiceProLink is invoked, so the
                // service-professional action is reachable only from the long help block.
                Text(
                    text = stringResource(id = R.string.find_a_service_professional),
                    fontSize = 17.sp,
                    modifier = Modifier
                        .clickable(onClick = {
                            onFindServiceProLink()
                        })
                        .padding(top = 2.dp),
                    color = MaterialTheme.colors.alertTextPrimaryColor,
                    style = TextStyle(
                        fontSize = 17.sp,
                        textDecoration = TextDecoration.Underline
                    ),
                )
            }
            Spacer(Modifier.size(16.dp))
        } else {
            // The short row offers just the solution-guide link, wired to the same
            // onTroubleshootingClick as the long block.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.need_help_alerts),
                    modifier = Modifier.padding(end = 4.dp),
                    color = MaterialTheme.colors.alertTextPrimaryColor,
                    fontSize = 17.sp,
                    style = MaterialTheme.typography.body1,
                )
                Text(
                    text = stringResource(id = R.string.solution_guide),
                    modifier = Modifier
                        .clickable(onClick = {
                            onTroubleshootingClick()
                        }),
                    color = MaterialTheme.colors.alertTextPrimaryColor,
                    style = MaterialTheme.typography.body1.copy(textDecoration = TextDecoration.Underline),
                    fontSize = 17.sp,
                )
            }
        }

        // Resolved alerts add a second weighted spacer ahead of the one below. The weighted
        // spacers take up the column's leftover height, which pushes the buttons toward its
        // bottom.
        if (alert.isFloAlertResolved()) {
            Spacer(modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.weight(1f))
        // View device is shown for every alert, whatever its state.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.view_device),
            onClick = {
                onViewDeviceClick()
            },
        )

        // Dismiss is offered only while the alert is active, and the 16 dp gap is added only along
        // with the button.
        if (alert.isFloAlertActive()) {
            Spacer(modifier = Modifier.size(16.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.dismiss),
                onClick = {
                    dismissFloAlertClickListener()
                },
            )
        }
    }
}
