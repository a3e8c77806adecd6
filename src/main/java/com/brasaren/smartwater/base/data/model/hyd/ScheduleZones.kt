/*
 * Describes one zone's settings within a schedule and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must agree field by field and in the same
 * order. Each nullable non-string value goes out as a presence flag, 1 or 0, followed by the value
 * only when present. CREATOR rebuilds instances through that constructor.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class ScheduleZones(
    var smartAdjust: SmartAdjust? =SmartAdjust.WEATHER,
    val clientId:String? =null,
    val id:String,
    var duration:Int?= null,
    val seasonalAdjust:Boolean?=false
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) SmartAdjust.valueOf(parcel.readString()!!) else null},
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (smartAdjust != null) {
            parcel.writeInt(1)
            parcel.writeString(smartAdjust!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(clientId)
        parcel.writeString(id)
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        } else {
            parcel.writeInt(0)
        }
        if (seasonalAdjust != null) {
            parcel.writeInt(1)
            // For example, false writes 1 then 0 and reads back false, while null writes only 0.
            parcel.writeInt(if (seasonalAdjust) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleZones> {
        override fun createFromParcel(parcel: Parcel): ScheduleZones {
            return ScheduleZones(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleZones?> {
            return arrayOfNulls(size)
        }
    }
}
