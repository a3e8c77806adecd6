/*
 * Records a completed irrigation event for a zone (event type, status strings, timestamp, actual
 * and planned durations) and makes it Parcelable. Fields are written and read back in declaration
 * order with no presence flags. Only zoneId may be null, and writeString carries that null itself.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import android.os.Parcel
import android.os.Parcelable

data class IrrigationCompleted(
    val zoneId: String?,
    val event: IrrigationEvent,
    val status: List<String>,
    val ts: Double,
    val actualDuration: Int,
    val plannedDuration: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        IrrigationEvent.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zoneId)
        parcel.writeString(event.name)
        parcel.writeStringList(status)
        parcel.writeDouble(ts)
        parcel.writeInt(actualDuration)
        parcel.writeInt(plannedDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IrrigationCompleted> {
        override fun createFromParcel(parcel: Parcel): IrrigationCompleted {
            return IrrigationCompleted(parcel)
        }

        override fun newArray(size: Int): Array<IrrigationCompleted?> {
            return arrayOfNulls(size)
        }
    }
}
