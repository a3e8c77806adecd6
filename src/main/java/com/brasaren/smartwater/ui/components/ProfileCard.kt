/*
 * Draws a clickable profile card: a rounded Material card that holds one horizontal row with an
 * optional circular picture, a text column and an optional trailing chevron. ProfileCard reads a
 * ProfileCardUi model and passes its fields to ImageProfile and CardContent. Clicks anywhere on
 * the card go to the caller's onClick.
 */
package com.brasaren.smartwater.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.components.model.ProfileCardUi
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.alertTextQuinary
import com.brasaren.smartwater.ui.theme.white35OrWhite10

/**
 * The ExperimentalMaterialApi opt-in is needed because this code uses the clickable Card overload
 * that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileCard(
    modifier: Modifier = Modifier,
    uiModel: ProfileCardUi,
    elevation: Dp = 0.dp,
    shouldDisplayChevron: Boolean = true,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        elevation = elevation,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.white35OrWhite10,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The picture is drawn only when the model has one, and its content description falls
            // back to an empty string when description is null.
            uiModel.image?.let { ImageProfile(it, 32.dp, uiModel.description?:"") }
            // The model's description becomes the bold title line and subTitle becomes the
            // secondary line.
            CardContent(title = uiModel.description, description = uiModel.subTitle, alignment = Alignment.Start)

            // The chevron is the only weighted child, so the Row gives it all the width left after
            // the picture and text are measured, and the end alignment pushes the icon to the
            // right edge.
            if (shouldDisplayChevron) Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "chevron",
                modifier = Modifier
                    .weight(0.1f, fill = true)
                    .padding(end = 16.dp),
                alignment = Alignment.BottomEnd
            )
        }
    }
}

/**
 * Padding comes before size, so the picture takes imageSize plus 16dp on each side: at 32dp that
 * is 64dp in all. The clip comes after size, so the circle crops the sized picture.
 */
@Composable
fun ImageProfile(@DrawableRes pictureUrl: Int, imageSize: Dp, contentDescription: String) {
    Image(
        painter = painterResource(id = pictureUrl),
        contentDescription = contentDescription,
        modifier = Modifier
            .padding(16.dp)
            .size(imageSize)
            .clip(shape = CircleShape)
    )
}

/**
 * Each line is drawn only when its text is non-null, so with both null only an empty padded Column
 * remains.
 */
@Composable
fun CardContent(
    title: String? = null,
    description: String? = null,
    alignment: Alignment.Horizontal
) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment
    ) {
        // The title is kept to one line and cut with an ellipsis.
        title?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.alertTextPrimaryColor,
                fontSize = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        }
        // The secondary text has no line limit, so it can wrap and make the card taller.
        description?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.alertTextQuinary,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
