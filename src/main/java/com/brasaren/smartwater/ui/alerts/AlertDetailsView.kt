/*
 * Renders the detail screen for one device alert as a single vertical Compose column: a header
 * with the alert image, title and product, then the timestamp, the message and a help link, with
 * action buttons pushed to the bottom. The composable keeps no state of its own. It reads
 * everything from the DeviceAlert and only forwards taps to the four callbacks the caller
 * supplies. Which of the silence and dismiss buttons appear depends entirely on the alert's flags
 * and connection state at each recomposition.
 */
package com.brasaren.smartwater.ui.alerts

import android.content.Context
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.Severity
import com.brasaren.smartwater.base.data.model.getAlertImage
import com.brasaren.smartwater.ui.theme.alertButtonBackgroundTertiary
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.alertTextQuinary
import com.brasaren.smartwater.ui.theme.alertTextSenary
import com.brasaren.smartwater.ui.theme.cardPrimaryBackground

/**
 * The context is used only to format the timestamp, and isDarkMode affects only the title colour
 * of non-critical alerts; it defaults to the system setting but can be overridden, for example in
 * previews.
 */
@Composable
fun AlertDetailsView(
    context: Context,
    alert: DeviceAlert,
    onTroubleshootingClick: () -> Unit,
    onViewDeviceClick: () -> Unit,
    silenceClickListener: () -> Unit,
    dismissClickListener: () -> Unit,
    isDarkMode: Boolean = isSystemInDarkTheme()
) {
    // fillMaxSize gives the column the full height, which the weighted spacer further down needs
    // in order to push the buttons to the bottom.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 18.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the image as decorative to accessibility services,
            // so the title text next to it carries the meaning.
            Image(
                modifier = Modifier.size(56.dp),
                painter = painterResource(getAlertImage(alert)),
                contentDescription = null
            )
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A CRITICAL alert is red in both themes; any other severity is white in dark mode
                // and black in light mode, so a warning in dark mode shows white. A null title
                // renders as an empty string rather than failing.
                Text(
                    text = alert.title ?: "",
                    color = if (alert.severity == Severity.CRITICAL) colorResource(id = R.color.red) else if (isDarkMode) colorResource(
                        id = R.color.white
                    ) else colorResource(id = R.color.black),
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Medium)
                )
                Spacer(Modifier.size(11.dp))
                Text(
                    text = alert.product ?: "",
                    color = MaterialTheme.colors.alertTextQuinary,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        Spacer(Modifier.size(40.dp))
        // The displayed time string comes from getTimeStamp, which is given the context and the
        // alert's raw time value.
        Text(
            text = getTimeStamp(context, alert.time),
            color = MaterialTheme.colors.alertTextQuinary,
            style = MaterialTheme.typography.body2
        )
        Spacer(Modifier.size(8.dp))
        // Unlike title and product, the message text is passed straight through with no
        // empty-string fallback.
        Text(
            text = alert.text,
            color = MaterialTheme.colors.alertTextPrimaryColor,
            fontSize = 17.sp,
            style = MaterialTheme.typography.body1
        )
        Spacer(Modifier.size(40.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The end padding separates this prefix from the guide link, because both texts sit in
            // the same row.
            Text(
                text = stringResource(id = R.string.need_help_alerts),
                modifier = Modifier.padding(end = 4.dp),
                color = MaterialTheme.colors.alertTextPrimaryColor,
                fontSize = 17.sp,
                style = MaterialTheme.typography.body1
            )
            // Only the underlined guide label is clickable; tapping the prefix text does nothing.
            Text(
                text = stringResource(id = R.string.solution_guide),
                modifier = Modifier.clickable { onTroubleshootingClick() },
                color = MaterialTheme.colors.alertTextPrimaryColor,
                fontSize = 17.sp,
                style = MaterialTheme.typography.body1.copy(textDecoration = TextDecoration.Underline)
            )
        }
        // The weighted spacer takes all leftover height, which pins the buttons to the bottom of
        // the screen; when the content above fills the screen it shrinks to zero height.
        Spacer(modifier = Modifier.weight(1f))
        // The View device button is always shown, whatever the alert's state, and its corners are
        // rounder than those of the silence and dismiss buttons.
        Button(
            onClick = { onViewDeviceClick() },
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, MaterialTheme.colors.secondary),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.alertButtonBackgroundTertiary)
        ) {
            Text(text = stringResource(id = R.string.view_device))
        }
        // Silence needs the alert's silence flag and must not be a Flo or Puk alert; when the
        // alert is not connected the button is still shown but disabled.
        if(alert.silence && !alert.isFlo() && !alert.isPuk()){
            Spacer(Modifier.size(16.dp))
            Button(
                onClick = { silenceClickListener() },
                modifier = Modifier.fillMaxWidth(),
                enabled = alert.isConnected,
                border = BorderStroke(1.dp, MaterialTheme.colors.secondary),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.cardPrimaryBackground)
            ) {
                // white on the button's black (light theme) or faint white (dark theme)
                silenceButtonLabel(Color.White)
            }
        }
        // Unlike silence, dismiss is hidden completely, not just disabled, when the alert is not
        // connected.
        if(alert.dismiss && alert.isConnected){
            Spacer(Modifier.size(16.dp))
            Button(
                onClick = { dismissClickListener() },
                modifier = Modifier.fillMaxWidth(),
                enabled = alert.isConnected,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
            ) {
                // white on the button's dark blue (light theme) or dark blue on white (dark theme), as PrimaryButton's
                Text(text = stringResource(id = R.string.dismiss), color = MaterialTheme.colors.alertTextSenary)
            }
        }
    }
}
