package com.brasaren.smartwater.ui.alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasaren.smartwater.R

/**
 * This composable function defines the layout for a view that displays when there are 'No Activity Logs' to show.
 */
@Composable
fun NoActivityLogsView() {
    // Padding comes before fillMaxWidth, so the content spans the full width less 16dp on each
    // side and begins 64dp below the top. Items stack from the top and are centered horizontally.
    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 64.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // get the image to display and set width/height of the image view
        Image(
            painter = painterResource(id = R.drawable.ic_no_activity_log),
            contentDescription = null,
            Modifier.size(width = 128.dp, height = 128.dp)
        )
        // add some spacing
        Spacer(Modifier.size(24.dp))
        // display message with a start margin of 16.dp
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(id = R.string.no_activity_reported),
            fontSize = 17.sp,
            color = colorResource(id = R.color.gray_8_or_white_65),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the empty-logs view for the IDE preview only; being private, it is not reachable by
 * callers.
 */
@Preview
@Composable
private fun PreviewNoActiveAlertsView() {
    NoActivityLogsView()
}
