package com.brasaren.smartwater.ui.alerts

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.brasaren.smartwater.R

// The label inside an alert row's silence button, in [color] (one readable on the button's background).
@Composable
fun silenceButtonLabel(color: Color = MaterialTheme.colors.secondary) {
    Text(text = stringResource(R.string.alert_silence), color = color, style = MaterialTheme.typography.button)
}
