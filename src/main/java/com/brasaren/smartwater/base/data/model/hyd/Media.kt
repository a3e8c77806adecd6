/*
 * Parcelable media entry pairing a key and URL with an optional directory.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Media(
    val key: String,
    val dir: MediaDirectory?,
    val url: String
) : Parcelable
