/*
 * The optional run id and state inside an irrigation-run message. It is Parcelable via Parcelize.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IrrigationRunMessageBody(
    val id: String?,
    val state: IrrigationRunMessageState?,
) : Parcelable
