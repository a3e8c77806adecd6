/*
 * Carries an optional preferred start or end time as strings and parcels them, writing and reading
 * startAt before endBefore.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable
import com.brasaren.smartwater.base.R

data class PreferredTime(
    val startAt: String? = null,
    val endBefore: String? = null
) : Parcelable {
    /**
     * Chosen from startAt alone: any non-null value gives start_at, otherwise end_before, even if
     * endBefore is also null.
     */
    val runResource: Int
        get() = startAt?.run { R.string.start_at } ?: R.string.end_before

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(startAt)
        writeString(endBefore)
    }

    companion object CREATOR : Parcelable.Creator<PreferredTime> {
        override fun createFromParcel(parcel: Parcel) = PreferredTime(
            startAt = parcel.readString(),
            endBefore = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PreferredTime>(size)
    }
}
