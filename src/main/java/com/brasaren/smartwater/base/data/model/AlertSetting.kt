/*
 * Per-alert channel toggles and severity, serializable and parcelable.
 */
package com.brasaren.smartwater.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AlertSetting(
    val alertId: String,
    val title: String,
    val severity: Severity,
    val email: Boolean,
    val push: Boolean,
    val text: Boolean,
    val voice: Boolean,
    val smartAssistant: Boolean,
) : Parcelable {

    /**
     * False only for an empty title; whitespace still counts as present.
     */
    val hasTitle get() = title.isNotEmpty()
}
