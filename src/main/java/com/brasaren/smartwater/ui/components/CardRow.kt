/*
 * Draws one label-and-value line: the title sits at the start, the subtitle is pushed to the end,
 * and an optional divider follows. The divider is emitted after the Row as its sibling, so where
 * it lands depends on the caller's parent layout.
 */
package com.brasaren.smartwater.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.alertTextQuinary

/**
 * The modifier is applied only to the Row, never to the divider, and shouldDisplayDivider defaults
 * to true.
 */
@Composable
fun CustomCardRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    shouldDisplayDivider: Boolean = true,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = title,
            color = MaterialTheme.colors.alertTextQuinary,
            style = MaterialTheme.typography.body1,
            fontSize = 15.sp,
        )
        // Weight 1f gives the spacer all width left over after both texts, which pushes the
        // subtitle flush to the end.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.padding(end = 16.dp),
            text = subtitle,
            color = MaterialTheme.colors.alertTextPrimaryColor,
            style = MaterialTheme.typography.body2,
            fontSize = 17.sp,
        )
    }
    // The divider's 8dp insets are narrower than the 16dp text padding, so the line reaches past
    // both texts.
    if (shouldDisplayDivider) {
        androidx.compose.material.Divider(
            thickness = 1.dp,
            color = colorResource(id = R.color.gray_3),
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
        )
    }
}
