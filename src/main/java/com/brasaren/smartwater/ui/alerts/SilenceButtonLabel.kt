package com.brasaren.smartwater.ui.alerts

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brasaren.smartwater.R

// The label inside an alert row's silence button.
@Composable
fun silenceButtonLabel() {
    Text(text = stringResource(R.string.alert_silence), color = MaterialTheme.colors.secondary, style = MaterialTheme.typography.button)
}
