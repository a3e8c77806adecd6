/*
 * Composables that turn a device's active alerts into a health status panel. HealthStatusView
 * keeps only critical and warning alerts and picks one of three views from them. With no such
 * alerts it shows the OK banner. With alerts and shouldExpand false, it passes critical and
 * warning counts to the summary banner, which builds its text through getAttentionStatusText from
 * plural resources. Otherwise it passes the filtered list to the detail card, which draws a
 * DeviceAlertRow for each titled alert. None of these functions hold state: the caller owns the
 * expanded flag, and every tap is passed back up through the given callbacks.
 */
package com.brasaren.smartwater.ui.alerts

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.Severity
import com.brasaren.smartwater.ui.theme.alertButtonDefaultsPrimary
import com.brasaren.smartwater.ui.theme.alertTextTertiary
import com.brasaren.smartwater.ui.theme.cardStrokeColor
import com.brasaren.smartwater.ui.theme.white35OrWhite10

/**
 * Shows one of three states: the OK banner when there are no attention alerts, a collapsed summary
 * with counts when shouldExpand is false, or the expanded list of attention alerts. Expansion
 * state is held by the caller and changed through onExpandClick and onCollapseClick.
 */
@Composable
fun HealthStatusView(
    context: Context,
    activeAlerts: List<DeviceAlert> = emptyList(),
    onHealthStatusBannerClick: () -> Unit,
    onHealthStatusAlertItemClick: (deviceAlert: DeviceAlert) -> Unit,
    shouldExpand: Boolean,
    onExpandClick: () -> Unit,
    onCollapseClick: () -> Unit,
    silenceClickListener: ((alert: DeviceAlert) -> Unit),
    dismissClickListener: ((alert: DeviceAlert) -> Unit),
) {
    // Alerts of any severity other than CRITICAL or WARNING are dropped here and never reach any
    // view. So a list that holds only such alerts takes the OK branch, just like an empty list.
    val attentionAlerts = activeAlerts.filter {
        it.severity == Severity.CRITICAL || it.severity == Severity.WARNING
    }
    // The two lists split attentionAlerts with no overlap, so their counts always add up to its
    // size. For example, 2 critical and 3 warning alerts give counts 2 and 3 out of 5. Because of
    // the filter above, "not critical" here can only mean WARNING.
    val attentionCriticalAlerts = attentionAlerts.filter { it.severity == Severity.CRITICAL }
    val attentionWarningAlerts = attentionAlerts.filter { it.severity != Severity.CRITICAL }

    when {
        // Health Status OK View
        attentionAlerts.isEmpty() -> HealthStatusOkView(onHealthStatusBannerClick)
        // Attention needed view, prompted to expand
        !shouldExpand -> HealthStatusAttentionStatusView(
            criticalAlerts = attentionCriticalAlerts.count(),
            warningAlerts = attentionWarningAlerts.count(),
            onExpandClick = onExpandClick,
            onClick = onHealthStatusBannerClick
        )
        // Collapsible view of alerts
        else -> HealthStatusAttentionDetailView(
            context = context,
            activeAlerts = attentionAlerts,
            onCollapseClick = onCollapseClick,
            onHealthStatusAlertItemClick = onHealthStatusAlertItemClick,
            silenceClickListener = silenceClickListener,
            dismissClickListener = dismissClickListener
        )
    }
}

/**
 * Banner shown when there are no attention alerts; the whole banner is one click target.
 */
@Composable
fun HealthStatusOkView(
    onClick: () -> Unit,
) {
    // The border modifier and the button shape both use an 8dp rounded corner so the outline
    // follows the button edge. Elevation is zero in every state, so the border alone sets the
    // banner apart, and zero content padding leaves the Row's 16dp padding as the only inset.
    Button(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.cardStrokeColor,
                shape = RoundedCornerShape(8.dp)
            ),
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.alertButtonDefaultsPrimary,
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            // The weight of 1f gives the text column all the width left after the 32dp icon and
            // its 16dp start padding.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .layoutId("text_health_status"),
                        text = stringResource(R.string.health_status),
                        color = MaterialTheme.colors.secondary,
                        fontSize = 17.sp,
                        style = MaterialTheme.typography.body1,
                    )
                }
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.health_status_description),
                    color = MaterialTheme.colors.alertTextTertiary,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}

/**
 * Summary banner for when attention alerts exist but the list is collapsed. The whole banner is a
 * button that calls onClick. The chevron is its own clickable child, so a tap on the chevron goes
 * to onExpandClick instead. The counts are expected to add up to at least one, because
 * HealthStatusView only shows this view when attentionAlerts is not empty.
 */
@Composable
fun HealthStatusAttentionStatusView(
    criticalAlerts: Int, warningAlerts: Int,
    onExpandClick: () -> Unit,
    onClick: () -> Unit,
) {
    Button(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.cardStrokeColor,
                shape = RoundedCornerShape(8.dp)
            ),
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.alertButtonDefaultsPrimary,
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = when {
                    // Any critical alert selects the critical icon, even when warnings are also
                    // present. The warning icon appears only when the critical count is zero,
                    // which here means there is at least one warning.
                    criticalAlerts > 0 -> painterResource(R.drawable.ic_critical)
                    else -> painterResource(R.drawable.ic_warning_circle)
                },
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .layoutId("text_attention_needed"),
                        text = stringResource(R.string.attention_needed),
                        color = MaterialTheme.colors.secondary,
                        fontSize = 17.sp,
                        style = MaterialTheme.typography.body1,
                    )
                    // Clip comes before clickable, so the ripple is bounded to the 4dp rounded
                    // square. The remembered MutableInteractionSource keeps the same source across
                    // recompositions, so press state is not lost when the banner redraws.
                    Image(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                                onClick = onExpandClick
                            )
                            .layoutId("image_chevron_down"),
                        painter = painterResource(R.drawable.ic_chevron_down),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.size(4.dp))
                // The counts are turned into localized text for each render rather than passed in
                // as a ready string.
                Text(
                    modifier = Modifier,
                    text = getAttentionStatusText(criticalAlerts, warningAlerts),
                    color = MaterialTheme.colors.alertTextTertiary,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}

/**
 * This has to be composable because it reads LocalContext. It picks one of three texts. When both
 * counts are above zero, it joins the critical phrase and the warning phrase with ", ". When only
 * critical alerts exist, it uses the critical phrase alone. In every other case it uses the
 * warning phrase, including when both counts are zero. For example, 1 critical and 2 warnings give
 * the critical plural chosen for 1 and the warning plural chosen for 2, each with its number
 * filled in.
 */
@Composable
private fun getAttentionStatusText(criticalAlerts: Int, warningAlerts: Int): String {
    // Resources come from the composition's LocalContext, not from the context parameter the other
    // views receive.
    val resources: Resources = LocalContext.current.resources
    return if (criticalAlerts > 0 && warningAlerts > 0) {
        "${resources.getQuantityString(
            R.plurals.attention_needed_critical_count,
            criticalAlerts,
            criticalAlerts)}, ${resources.getQuantityString(
            R.plurals.attention_needed_warning_count,
            warningAlerts,
            warningAlerts)}"
    } else if (criticalAlerts > 0) {
        // Each count is passed twice: once to choose the plural form and once as the format
        // argument that fills in the number.
        resources.getQuantityString(
            R.plurals.attention_needed_critical_count,
            criticalAlerts,
            criticalAlerts)
    } else {
        resources.getQuantityString(
            R.plurals.attention_needed_warning_count,
            warningAlerts,
            warningAlerts)
    }
}

/**
 * Expanded card listing each attention alert. The header row repeats the attention title with an
 * up chevron that calls onCollapseClick. A divider follows, then one clickable row per alert.
 * Unlike the two banners, the card itself is not a button, so taps only reach the chevron and the
 * alert rows.
 */
@Composable
fun HealthStatusAttentionDetailView(
    context: Context,
    activeAlerts: List<DeviceAlert>,
    onCollapseClick: () -> Unit,
    onHealthStatusAlertItemClick: (deviceAlert: DeviceAlert) -> Unit,
    silenceClickListener: ((alert: DeviceAlert) -> Unit),
    dismissClickListener: ((alert: DeviceAlert) -> Unit),
) {
    // Card uses the white35OrWhite10 background, while the banners use alertButtonDefaultsPrimary,
    // so the expanded state looks different from the collapsed one. Both still share the same 8dp
    // border.
    Card(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.cardStrokeColor,
                shape = RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.white35OrWhite10,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .layoutId("text_attention_needed"),
                    text = stringResource(R.string.attention_needed),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 17.sp,
                    style = MaterialTheme.typography.body1,
                )
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = onCollapseClick
                        )
                        .layoutId("image_chevron_up"),
                    painter = painterResource(R.drawable.ic_chevron_up),
                    contentDescription = null
                )
            }
            // Separates the header from the first alert row with the same gray_3 1dp line used
            // between alerts.
            Divider(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.gray_3)
            )
            // Alerts whose title is null are skipped completely here: no row, no click target and
            // no divider. They are still counted by HealthStatusView when the list is collapsed.
            activeAlerts.forEach { alert ->
                alert.title?.let {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                            // Tapping anywhere in the row sends that whole alert to
                            // onHealthStatusAlertItemClick. The silence and dismiss listeners are
                            // handed down to the row, not handled in this function.
                            Box(
                                modifier = Modifier.clickable(
                                    onClick = {
                                        onHealthStatusAlertItemClick.invoke(alert)
                                    },
                                ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The row receives the context parameter, the alert, its product
                                // value passed separately, and 12dp of vertical padding. Those
                                // 12dp add to the 8dp margins of the dividers around it.
                                DeviceAlertRow(context, alert, alert.product, Modifier.padding(vertical = 12.dp), silenceClickListener, dismissClickListener)
                            }
                        // A divider is drawn after every titled alert that is not equal to the
                        // list's final element. The != uses equals. last() cannot throw here
                        // because this body only runs when the list has elements.
                        if (alert != activeAlerts.last()) {
                            Divider(
                                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                                thickness = 1.dp,
                                color = colorResource(id = R.color.gray_3)
                            )
                        }
                    }
                }
            }
        }
    }
}
