/*
 * Holds one zone's schedule settings (smart adjust mode, id, duration and seasonal flag) and lets
 * Android pass it through a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: smartAdjust, id, duration, seasonalAdjust. Each nullable field is
 * preceded by a 0/1 presence int.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import android.os.Parcel
import android.os.Parcelable
import com.brasaren.smartwater.base.data.model.hyd.SmartAdjust

data class CreateScheduleZones(
    var smartAdjust: SmartAdjust? = SmartAdjust.WEATHER,
    val id: String,
    var duration: Int? = 300,
    val seasonalAdjust: Boolean? = false
) : Parcelable {



    /**
     * Each nullable field is read as a presence int, and its value is read only when that int is
     * nonzero. An unknown enum name or a null id throws here.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SmartAdjust.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (smartAdjust == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(smartAdjust?.name)
        }
        parcel.writeString(id)
        if (duration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            duration?.let { parcel.writeInt(it) }
        }
        if (seasonalAdjust == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Booleans are stored as 1 or 0, so true, false and null take (1,1), (1,0) and (0).
            seasonalAdjust?.let { parcel.writeInt(if (it) 1 else 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateScheduleZones> {
        override fun createFromParcel(parcel: Parcel): CreateScheduleZones {
            return CreateScheduleZones(parcel)
        }

        override fun newArray(size: Int): Array<CreateScheduleZones?> {
            return arrayOfNulls(size)
        }
    }

}
