/*
 * Parcelable holder for a minimum, maximum and average float value.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MinMaxAvg(
    val min: Float,
    val max: Float,
    val avg: Float
) : Parcelable
