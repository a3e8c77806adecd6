/*
 * Carries five display strings for a small-drip micro-leak test result across Android component
 * boundaries as a Parcelable. The Parcel constructor reads the fields back in the same order that
 * writeToParcel writes them. The CREATOR companion lets the framework rebuild instances and arrays
 * from a Parcel.
 */
package com.brasaren.smartwater.flo.ui.overview.model

import android.os.Parcel
import android.os.Parcelable

data class MicroLeakTestSmallDripDetectedArgs(
    val description: String,
    val duration: String,
    val dailyWaterLoss: String,
    val pressure: String,
    val endDate: String
) : Parcelable {

    /**
     * Reads the strings in write order (description, duration, dailyWaterLoss, pressure, endDate);
     * any null string read here throws a NullPointerException through the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Field order must stay identical to the Parcel constructor, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(duration)
        parcel.writeString(dailyWaterLoss)
        parcel.writeString(pressure)
        parcel.writeString(endDate)
    }

    /**
     * Zero signals the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MicroLeakTestSmallDripDetectedArgs> {
        override fun createFromParcel(parcel: Parcel): MicroLeakTestSmallDripDetectedArgs {
            return MicroLeakTestSmallDripDetectedArgs(parcel)
        }

        override fun newArray(size: Int): Array<MicroLeakTestSmallDripDetectedArgs?> {
            return arrayOfNulls(size)
        }
    }

}
