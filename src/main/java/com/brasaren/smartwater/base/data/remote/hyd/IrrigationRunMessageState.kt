/*
 * The current run status plus the completed and planned irrigation lists. Each of these may be
 * null.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IrrigationRunMessageState(
    val status: IrrigationRunStatus?,
    val completed: List<IrrigationCompleted>?,
    val planned: List<IrrigationPlanned>?,
) : Parcelable
