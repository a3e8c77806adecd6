/*
 * Draws one alert as a row: an icon, a text column with the title, the product name and a time
 * line, then an optional silence button. The time line takes one of two routes chosen by
 * alert.isFlo(): formatRelativeDate is called with a fixed zone id, or getTimeStamp parses the raw
 * string in UTC and falls back to it on failure. The row keeps no state of its own, and a silence
 * click is passed back to the caller with the alert.
 */
package com.brasaren.smartwater.ui.alerts

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.getAlertImage
import com.brasaren.smartwater.base.extensions.formatRelativeDate
import com.brasaren.smartwater.base.extensions.getDatePattern
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.alertTextQuinary
import com.brasaren.smartwater.ui.theme.cardBackgroundColorSecondary
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Composable
fun DeviceAlertRow(context: Context, alert: DeviceAlert, product: String?, modifier: Modifier, silenceClickListener: (DeviceAlert) -> Unit, dismissClickListener: (DeviceAlert) -> Unit){
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = getAlertImage(alert)), null, modifier = Modifier.size(size = 32.dp))
        // weight(1f) gives the text column all the width the icon, spacer and button leave over,
        // so a long title is cut off rather than pushing the button off the row.
        Column(
            modifier = Modifier
                .padding(start = 13.dp)
                .weight(1f)
        ) {
            // The title is kept to one line and ends in an ellipsis when too long; a null title
            // shows as an empty line.
            Text(
                color = MaterialTheme.colors.alertTextPrimaryColor,
                text = alert.title ?: "",
                style = MaterialTheme.typography.body1,
                fontSize = 17.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                color = MaterialTheme.colors.alertTextQuinary,
                text = product ?: "",
                style = MaterialTheme.typography.body2
            )
            Text(
                color = MaterialTheme.colors.alertTextQuinary,
                text = if (alert.isFlo()) {
                    // Alerts where isFlo() is true skip UTC parsing and pass the raw time with the
                    // zone id "America/New_York" straight to formatRelativeDate.
                    alert.time.formatRelativeDate(context, "America/New_York")
                } else  {
                    getTimeStamp(context, alert.time)
                },
                style = MaterialTheme.typography.caption
            )
        }
        Spacer(modifier = Modifier.width(width = 8.dp))
        // The button appears only when alert.silence is true and the alert is neither isFlo() nor
        // isPuk(). For example, a silenceable alert with isPuk() true gets no button.
        if (alert.silence && !alert.isFlo() && !alert.isPuk()) {
            // A disconnected alert still shows the button, but disabled through enabled =
            // alert.isConnected, so the click listener cannot fire.
            Button(
                onClick = {
                    silenceClickListener.invoke(alert)
                },
                border = BorderStroke(color = MaterialTheme.colors.secondary, width = 1.dp),
                shape = RoundedCornerShape(percent = 50),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.cardBackgroundColorSecondary),
                enabled = alert.isConnected
            ) {
                silenceButtonLabel()
            }
        }
    }
}

// Parses a UTC timestamp and formats it relative to now; falls back to the raw value if it can't be parsed.
fun getTimeStamp(context: Context, timeStamp: String) : String {
    // The pattern comes from the timestamp string itself, so timestamps written in different
    // shapes can each be parsed.
    val sdf = SimpleDateFormat(timeStamp.getDatePattern(), Locale.getDefault())
    // The input is read as UTC, so the parsed instant does not shift with the device's time zone.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    // Only ParseException is caught and mapped to null; the fallback below then returns the raw
    // string unchanged.
    val date: Date? = try { sdf.parse(timeStamp) } catch (e: ParseException) { null }
    return date?.formatRelativeDate(context = context) ?: timeStamp
}
