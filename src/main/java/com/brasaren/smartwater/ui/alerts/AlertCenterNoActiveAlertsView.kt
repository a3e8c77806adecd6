/*
 * Draws the alert center's empty state: a house-with-check image above a headline and a centered
 * explanatory line, both in one shared color resource, plus a preview for Compose tooling.
 */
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

@Composable
fun NoActiveAlertsView() {
    // Top arrangement with 64dp vertical padding keeps the content near the top, while
    // fillMaxWidth gives horizontal centering the full width.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 64.dp)
            .fillMaxWidth()
    ) {
        // A null contentDescription lets accessibility services skip the image as decorative,
        // since the texts carry the meaning.
        Image(
            painter = painterResource(R.drawable.ic_house_green_check),
            contentDescription = null,
            modifier = Modifier.size(128.dp, 128.dp)
        )
        Spacer(modifier = Modifier.size(24.dp))
        // The explicit 17.sp fontSize overrides the size from body1, while the rest of that style
        // still applies.
        Text(
            text = stringResource(R.string.you_are_secure),
            style = MaterialTheme.typography.body1,
            color = colorResource(R.color.gray_8_or_white_65),
            fontSize = 17.sp
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Only this text sets TextAlign.Center, so a message that wraps stays centered on each
        // line.
        Text(
            text = stringResource(R.string.no_alerts_located),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.gray_8_or_white_65)
        )
    }
}

@Preview
@Composable
private fun PreviewNoActiveAlertsView() {
    NoActiveAlertsView()
}
