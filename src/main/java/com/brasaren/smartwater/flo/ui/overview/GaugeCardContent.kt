package com.brasaren.smartwater.flo.ui.overview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brasaren.smartwater.flo.views.MiniGaugeWidget

/**
 * The inside of one puck gauge card: the reading on a mini gauge between its limits, with its label and unit.
 */
@Composable
fun GaugeCardContent(value: Double, minValue: Int, maxValue: Int, label: String, unit: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        MiniGaugeWidget(value = value.toFloat(), minValue = minValue, maxValue = maxValue, label = label, unit = unit)
    }
}
