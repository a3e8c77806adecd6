/*
 * Holds an optional date range as two strings and parcels it; either bound may be null, which
 * writeString and readString carry through unchanged.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class RestrictDate(
    val startDate: String? = null,
    val endDate: String? = null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // startDate must go first because createFromParcel reads the fields back in this
            // order.
            writeString(startDate)
            writeString(endDate)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestrictDate> {
        override fun createFromParcel(parcel: Parcel) = RestrictDate(
            startDate = parcel.readString(),
            endDate = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RestrictDate>(size)
    }
}
