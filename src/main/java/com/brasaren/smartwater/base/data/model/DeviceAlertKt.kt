/*
 * Maps an alert's severity to a drawable for both alert types, CRITICAL and WARNING each to their
 * own icon and any other level to the info icon.
 */
@file:JvmName("DeviceAlertKt")

package com.brasaren.smartwater.base.data.model

import android.content.Context
import androidx.annotation.DrawableRes
import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.data.model.flo.FloAlert

@DrawableRes
fun getAlertImage(alert: DeviceAlert) = when (alert.severity) {
    Severity.CRITICAL -> R.drawable.ic_critical
    Severity.WARNING -> R.drawable.ic_warning_circle
    else -> R.drawable.ic_info_blue
}

@DrawableRes
fun getFloAlertImage(alert: FloAlert) = when (alert.alarm.severity) {
    Severity.CRITICAL -> R.drawable.ic_critical
    Severity.WARNING -> R.drawable.ic_warning_circle
    else -> R.drawable.ic_info_blue
}

/**
 * Finds a string resource named by tokenId; a null tokenId or an unknown name, for which
 * getIdentifier gives 0, yields an empty string.
 */
fun getAlertTextFromTokenId(context: Context, tokenId: String?): String {
    if (tokenId != null) {
        val resourceId = context.resources.getIdentifier(
            tokenId,
            "string", context.packageName
        )
        if (resourceId != 0) {
            return context.getString(resourceId)
        }
    }
    return ""
}
