/*
 * Renders a card that shows a device's battery as an icon, a label and a percentage. BatteryData
 * first turns the device into a level rounded down to a multiple of ten, using getBatteryLevel. It
 * then picks the matching drawable for that level with getBatteryImagePercentageStatus. The same
 * rounded value is shown as text, so the icon and the number always agree.
 * ImageWithCircleBackground draws that icon on a tinted circle. Nothing is stored between
 * recompositions, so the card is a pure function of the device passed in.
 */
package com.brasaren.smartwater.flo.ui.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.theme.alertButtonBackgroundPrimary
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.cardStrokeColor
import com.brasaren.smartwater.ui.theme.white25orGray25

@Composable
fun BatteryData(device: FloDevice?=null) {
    // A null device yields 0, which shows the empty icon and "0%"; a level of 57 yields 50, which
    // shows ic_battery_50 and "50%".
    val batteryLevel = getBatteryLevel(device)
    val batteryImage = getBatteryImagePercentageStatus(batteryLevel)

    val borderColor = MaterialTheme.colors.cardStrokeColor
    val borderWidth = 1.dp
    val cornerRadius = 8.dp
    // The border is drawn through the modifier with the same 8dp radius as the card shape, so the
    // outline follows the rounded corners instead of a square box.
    Card(
        modifier = Modifier
            .border(borderWidth, borderColor, RoundedCornerShape(cornerRadius)),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.alertButtonBackgroundPrimary,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes first in the row; it is purely decorative, because the percentage
            // text to its right carries the information.
            ImageWithCircleBackground(imageResId = batteryImage)
            Text(
                text = stringResource(id = R.string.battery_notification_channel_name),
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colors.alertTextPrimaryColor,
                fontSize = 17.sp,
                style = MaterialTheme.typography.body1
            )
            // The weighted spacer takes all leftover width, which pushes the percentage text to
            // the far end of the row.
            Spacer(Modifier.weight(1f))
            Text(
                text = "$batteryLevel%",
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colors.alertTextPrimaryColor,
                fontSize = 17.sp,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Composable
fun ImageWithCircleBackground(
    imageResId: Int
) {
    // The 24dp icon sits centred in a 32dp circle, which leaves a 4dp ring of background on each
    // side.
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(MaterialTheme.colors.white25orGray25, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = imageResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Inside
        )
    }
}

// Rounds the level down to a multiple of ten; unknown or below ten gives 0
private fun getBatteryLevel(device: FloDevice?): Int {
    // The level falls back to -1 when the device, its battery or the level itself is null.
    var batteryLevel = device?.battery?.level ?: -1
    if (batteryLevel == -1) {
        // Negative values other than -1 also end up as 0, because the check below returns 0 for
        // anything under ten.
        batteryLevel = 0
    }
    // Subtracting the remainder truncates: 57 gives 57 - 7 = 50, 100 stays 100, and 9 gives 0.
    return if (batteryLevel >= 10) batteryLevel - (batteryLevel % 10) else 0
}

/**
 * A null level is mapped to -1, which shares the first branch with 0 to 9.
 */
private fun getBatteryImagePercentageStatus(batteryLevel: Int?): Int {
    val batteryLevelInt = batteryLevel ?: -1
    return when (batteryLevelInt) {
        -1, in 0 until 10 -> R.drawable.ic_battery_0
        in 10 until 20 -> R.drawable.ic_battery_10
        in 20 until 30 -> R.drawable.ic_battery_20
        in 30 until 40 -> R.drawable.ic_battery_30
        in 40 until 50 -> R.drawable.ic_battery_40
        in 50 until 60 -> R.drawable.ic_battery_50
        in 60 until 70 -> R.drawable.ic_battery_60
        in 70 until 80 -> R.drawable.ic_battery_70
        in 80 until 90 -> R.drawable.ic_battery_80
        in 90 until 100 -> R.drawable.ic_battery_90
        // Only exactly 100 maps here. Any value outside -1..100, such as 110, falls to the else
        // branch and gets the empty icon.
        100 -> R.drawable.ic_battery_100
        else -> R.drawable.ic_battery_0
    }
}
