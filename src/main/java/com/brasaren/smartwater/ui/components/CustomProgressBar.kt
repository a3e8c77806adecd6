/*
 * Shows an indeterminate spinner in the theme's progressBarColor, centred in all the space its
 * parent allows.
 */
package com.brasaren.smartwater.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brasaren.smartwater.ui.theme.progressBarColor

@Composable
fun CircularIndeterminateCenterAlignmentProgressBar() {
    // fillMaxSize makes the box as large as the parent allows, so Alignment.Center centres the
    // spinner in that space.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = MaterialTheme.colors.progressBarColor)
    }
}
