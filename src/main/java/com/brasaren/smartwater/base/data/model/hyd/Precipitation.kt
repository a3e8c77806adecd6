/*
 * Parcelable wrapper around a single float precipitation total.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Precipitation(
    val total: Float
) : Parcelable
