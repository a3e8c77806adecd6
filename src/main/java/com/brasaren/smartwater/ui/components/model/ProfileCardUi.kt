/*
 * Holds a profile card's image Int, description and subtitle, each nullable.
 */
package com.brasaren.smartwater.ui.components.model

data class ProfileCardUi(
    val image: Int?,
    val description: String?,
    val subTitle: String?
)
