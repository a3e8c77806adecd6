/*
 * Holds an optional start and end time as strings and parcels them; a null bound round-trips as
 * null through writeString and readString.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class RestrictTime(
    val startTime: String? = null,
    val endTime: String? = null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Order here must match createFromParcel, which reads startTime before endTime.
            writeString(startTime)
            writeString(endTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestrictTime> {
        override fun createFromParcel(parcel: Parcel) = RestrictTime(
            startTime = parcel.readString(),
            endTime = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RestrictTime>(size)
    }
}
