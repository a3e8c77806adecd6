/*
 * Carries an optional PesSchedule across Android components by writing it into a Parcel;
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class FloPes(val schedule: PesSchedule? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag goes first: 0 means no schedule, while 1 is followed by the schedule's
        // own fields, which createFromParcel reads back right after the flag.
        if (schedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FloPes> = object : Parcelable.Creator<FloPes> {
            override fun createFromParcel(parcel: Parcel): FloPes {
                // A leading 0 marks a missing schedule
                return FloPes(
                    if (parcel.readInt() == 0) null else PesSchedule.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FloPes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
