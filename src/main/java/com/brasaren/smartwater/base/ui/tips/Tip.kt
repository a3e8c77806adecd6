/*
 * Data for one tip row; an iconResourceId of -1 makes TipsAdapter hide the icon.
 */
package com.brasaren.smartwater.base.ui.tips

import androidx.annotation.DrawableRes

data class Tip(
    @DrawableRes val iconResourceId: Int,
    val title: String,
    val description: String? = null,
    val url: String? = null
)
