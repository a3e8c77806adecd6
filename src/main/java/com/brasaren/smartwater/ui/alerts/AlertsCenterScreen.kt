package com.brasaren.smartwater.ui.alerts

import androidx.compose.runtime.Composable

// The alerts center's content: the fragment's grouped list of active alerts and activity log.
@Composable
fun AlertsCenterScreen(fragment: AlertsCenterFragment) {
    fragment.AlertsCenterView()
}
