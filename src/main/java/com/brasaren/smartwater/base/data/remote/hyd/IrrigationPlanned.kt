/*
 * Describes one irrigation step for a zone (event type, active flag, sequence number, duration,
 * remaining duration and timestamp) and makes it Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order. The nullable isActive and durationRemaining each get
 * a leading 0/1 presence int, while zoneId relies on writeString's own null handling.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import android.os.Parcel
import android.os.Parcelable

data class IrrigationPlanned(
    val zoneId: String?,
    val event: IrrigationEvent,
    val isActive: Boolean? = false,
    val seqNum: Int,
    val duration: Int,
    val durationRemaining: Int?,
    val ts: Double
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        IrrigationEvent.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zoneId)
        parcel.writeString(event.name)
        // A null isActive writes only 0; true writes 1,1 and false writes 1,0, matching the
        // reader's readInt() != 0.
        if (isActive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            isActive?.let { parcel.writeInt(if (it) 1 else 0) }
        }
        parcel.writeInt(seqNum)
        parcel.writeInt(duration)
        if (durationRemaining == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            durationRemaining?.let { parcel.writeInt(it) }
        }
        parcel.writeDouble(ts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IrrigationPlanned> {
        override fun createFromParcel(parcel: Parcel): IrrigationPlanned {
            return IrrigationPlanned(parcel)
        }

        override fun newArray(size: Int): Array<IrrigationPlanned?> {
            return arrayOfNulls(size)
        }
    }
}
