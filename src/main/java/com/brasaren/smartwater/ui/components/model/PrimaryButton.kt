/*
 * Draws the app's filled main action button: a Material Button with 8dp rounded corners,
 * theme-driven colours that change when disabled, and a centred text label.
 */
package com.brasaren.smartwater.ui.components.model

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasaren.smartwater.ui.theme.alertTextSenary
import com.brasaren.smartwater.ui.theme.disableBackground
import com.brasaren.smartwater.ui.theme.disableButtonText

/**
 * Callers must supply title and onClick; modifier goes only to the outer Button, so size or
 * placement applies to the whole button while the label keeps its own 8dp padding.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val roundedCornerShape = RoundedCornerShape(8.dp)
    // The enabled fill is the theme's secondary colour and the disabled fill is the
    // disableBackground theme extension, so both states follow MaterialTheme.
    val primaryColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.secondary,
        disabledBackgroundColor = MaterialTheme.colors.disableBackground
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = roundedCornerShape,
        colors = primaryColors
    ) {
        // The label colour comes from the enabled flag here rather than from ButtonDefaults, and
        // the explicit 17sp fontSize takes precedence over the size in body1.
        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            color = if (enabled) MaterialTheme.colors.alertTextSenary
                    else MaterialTheme.colors.disableButtonText,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
