/*
 * Whether watering is running, plus an optional schedule id, carried through an Android Parcel.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class WateringState(
    val running: Boolean,
    val scheduleId: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 or 0, and the constructor treats any nonzero value
        // as true. The nullable scheduleId is written and read in the same position, so null
        // survives the round trip.
        parcel.writeInt(if (running) 1 else 0)
        parcel.writeString(scheduleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WateringState> {
        override fun createFromParcel(parcel: Parcel): WateringState {
            return WateringState(parcel)
        }

        override fun newArray(size: Int): Array<WateringState?> {
            return arrayOfNulls(size)
        }
    }
}
