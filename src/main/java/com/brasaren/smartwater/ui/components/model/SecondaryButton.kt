/*
 * Draws the outlined counterpart to PrimaryButton, with the same 8dp rounded shape, label padding
 * and 17sp text. It adds a 1dp border in the theme's secondary colour over a
 * secondaryButtonBackground fill.
 */
package com.brasaren.smartwater.ui.components.model

import androidx.compose.foundation.BorderStroke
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
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.disableBackground
import com.brasaren.smartwater.ui.theme.disableButtonText
import com.brasaren.smartwater.ui.theme.secondaryButtonBackground

/**
 * Takes the same parameters as PrimaryButton, so call sites can swap one for the other without
 * other changes.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val roundedCornerShape = RoundedCornerShape(8.dp)
    val secondaryColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.secondaryButtonBackground,
        disabledBackgroundColor = MaterialTheme.colors.disableBackground
    )
    // The stroke is built without checking enabled, so the border stays in the secondary colour in
    // both states; only the fill and label colour change.
    val secondaryBoarder = BorderStroke(
        width = 1.dp,
        color = MaterialTheme.colors.secondary
    )
    // border is passed alongside colors, so the stroke is drawn around whichever background
    // ButtonDefaults picks for the current enabled state.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = roundedCornerShape,
        border = secondaryBoarder,
        colors = secondaryColors,
    ) {
        // The enabled label uses alertTextPrimaryColor instead of PrimaryButton's alertTextSenary;
        // when disabled, it uses the same disableButtonText as PrimaryButton, matching the shared
        // disableBackground.
        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            color = if (enabled) MaterialTheme.colors.alertTextPrimaryColor
                    else MaterialTheme.colors.disableButtonText,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
