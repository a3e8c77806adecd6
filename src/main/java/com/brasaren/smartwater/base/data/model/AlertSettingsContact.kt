/*
 * Ties a contact's duid, location and model to its list of per-alert settings; serializable and
 * parcelable.
 */
package com.brasaren.smartwater.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AlertSettingsContact(
    val contactId: String,
    val duid: String,
    val location: String,
    val model: String,
    val alertSettings: List<AlertSetting>,
) : Parcelable
