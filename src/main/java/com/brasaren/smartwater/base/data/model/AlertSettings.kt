/*
 * Groups a user ID with its alert setting contacts, serializable and parcelable as one object.
 */
package com.brasaren.smartwater.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AlertSettings(
    val userId: String,
    val contacts: List<AlertSettingsContact>,
) : Parcelable
