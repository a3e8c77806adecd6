/*
 * A timestamped irrigation-run event name with an optional body. It is Parcelable through
 * Parcelize.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IrrigationRunMessage(
    val ts: Int,
    val event: String,
    val body: IrrigationRunMessageBody?,
) : Parcelable
