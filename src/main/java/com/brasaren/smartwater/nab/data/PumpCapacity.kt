/*
 * Holds one day's capacity value and a warning colour string, and makes them Parcelable.
 * writeToParcel writes day, then capacity, then warnColor, and the Parcel constructor reads them
 * back in that same order.
 */
package com.brasaren.smartwater.nab.data

import android.os.Parcel
import android.os.Parcelable

data class PumpCapacity(val day: String,
                        val capacity: Int,
                        val warnColor: String) : Parcelable {
    /**
     * A null string read from the parcel fails at !!, so both strings must always be written.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(day)
        writeInt(capacity)
        writeString(warnColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpCapacity> = object : Parcelable.Creator<PumpCapacity> {
            override fun createFromParcel(source: Parcel): PumpCapacity = PumpCapacity(source)
            override fun newArray(size: Int): Array<PumpCapacity?> = arrayOfNulls(size)
        }
    }
}
