/*
 * Flattens an irrigation schedule into an Android Parcel and rebuilds it field by field, so
 * writeToParcel and createFromParcel must keep the same order and encoding. Enums are written as
 * their name strings and booleans as 0/1 ints. Preferred time and zones use their own parcel code,
 * and lists are written as a count followed by their items. isRunning is outside the constructor,
 * so it is never written and a rebuilt schedule starts with false.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class IrrigationSchedule(
    val duid: String,
    val startDate: String?,
    val endDate: String?,
    val preferredTime: PreferredTime?,
    val id: String,
    val name: String,
    val status: ScheduleStatus?,
    val type: ScheduleType?,
    val daysOfWeek: List<ScheduleDays>?,
    val ignoreSoilSensorSkip: Boolean?,
    val zones: List<ScheduleZones>,
    val seasonalAdjust: Boolean?,
    val cycleSoak: Boolean?,
    val frequency: Frequency?,
    val ignoreSkipReason: Boolean?,
    val waterSense: Boolean?
) : Parcelable {
    /**
     * Because it is declared in the body, this flag is left out of the data class's equals,
     * hashCode, copy and toString.
     */
    var isRunning: Boolean = false

    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duid)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        if (preferredTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferredTime.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(name)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constant's name is stored, so reading back throws IllegalArgumentException in
            // valueOf if that constant no longer exists.
            parcel.writeString(status.name)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (daysOfWeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many names to read; two days are
            // written as 1, 2, then two name strings.
            parcel.writeInt(daysOfWeek.size)
            daysOfWeek.forEach {
                parcel.writeString(it.name)
            }
        }
        if(ignoreSoilSensorSkip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True is written as 1 then 1, false as 1 then 0, and null as a single 0; the leading
            // flag tells the reader which case it has.
            parcel.writeInt(if(ignoreSoilSensorSkip) 1 else 0)
        }
        // Zones are non-null, so no presence flag comes before the count, and the reader takes the
        // count directly.
        parcel.writeInt(zones.size)
        zones.forEach {
            it.writeToParcel(parcel, flags)
        }
        if(seasonalAdjust == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(seasonalAdjust) 1 else 0)
        }
        if(cycleSoak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(cycleSoak) 1 else 0)
        }
        if (frequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(frequency.name)
        }
        if(ignoreSkipReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(ignoreSkipReason) 1 else 0)
        }
        if(waterSense == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(waterSense) 1 else 0)
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IrrigationSchedule> {
        override fun createFromParcel(parcel: Parcel): IrrigationSchedule {
            return parcel.run {
                IrrigationSchedule(
                    readString()!!,
                    readString(),
                    readString(),
                    if(readInt() == 0) null else PreferredTime.CREATOR.createFromParcel(this),
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else ScheduleStatus.valueOf(readString()!!),
                    if (readInt() == 0) null else ScheduleType.valueOf(readString()!!),
                    if (readInt() == 0) null else mutableListOf<ScheduleDays>().apply {
                        repeat(readInt()) {
                            add(ScheduleDays.valueOf(readString()!!))
                        }
                    },
                    if(readInt() == 0) null else readInt() != 0,
                    mutableListOf<ScheduleZones>().apply {
                        repeat(readInt()) {
                            // this@run passes the Parcel, because a plain this inside apply is the
                            // list being filled.
                            add(ScheduleZones.CREATOR.createFromParcel(this@run))
                        }
                    },
                    if(readInt() == 0) null else readInt() != 0,
                    if(readInt() == 0) null else readInt() != 0,
                    if(readInt() == 0) null else Frequency.valueOf(readString()!!),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<IrrigationSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
