/*
 * Holds the fields of a schedule creation request and makes them a Parcelable. writeToParcel
 * writes each field in declaration order, and createFromParcel reads them back by position in that
 * same order, so the two methods must change together. Enums travel as their constant names and
 * are rebuilt with valueOf. PreferredTime and CreateScheduleZones write and read their own fields.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import android.os.Parcel
import android.os.Parcelable
import com.brasaren.smartwater.base.data.model.hyd.Frequency
import com.brasaren.smartwater.base.data.model.hyd.PreferredTime
import com.brasaren.smartwater.base.data.model.hyd.ScheduleDays
import com.brasaren.smartwater.base.data.model.hyd.ScheduleStatus

data class CreateScheduleRequest(
    val duid: String,
    val startDate: String? = null,
    val endDate: String? = null,
    val preferredTime: PreferredTime? = PreferredTime("dawn", null),
    val name: String? = null,
    val status: ScheduleStatus? = ScheduleStatus.ACTIVE,
    val daysOfWeek: List<ScheduleDays>? = null,
    var zones: List<CreateScheduleZones>,
    val seasonalAdjust: Boolean? = false,
    val cycleSoak: Boolean? = false,
    val frequency: Frequency = Frequency.DAILY,
    val ignoreSkipReason: Boolean? = false,
    val ignoreSoilSensorSkip: Boolean?,
    val waterSense: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duid)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // A nullable field starts with an int flag. 0 means null and nothing else is written. 1
        // means the value follows. The reader checks this flag before it reads anything more.
        if (preferredTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferredTime.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The status is written as its constant name. createFromParcel turns it back with
            // valueOf, which throws if no constant has that name.
            parcel.writeString(status.name)
        }
        if (daysOfWeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the names so the reader knows how many to read. For example,
            // two days write 1, then 2, then two names.
            parcel.writeInt(daysOfWeek.size)
            daysOfWeek.forEach { parcel.writeString(it.name) }
        }
        // zones is non-null, so it has no presence flag, only a count. An empty list writes just
        // 0.
        parcel.writeInt(zones.size)
        zones.forEach { it.writeToParcel(parcel, flags) }
        if (seasonalAdjust == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, seasonalAdjust false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (seasonalAdjust) 1 else 0)
        }
        if (cycleSoak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cycleSoak) 1 else 0)
        }
        // frequency is non-null, so its name is written with no flag.
        parcel.writeString(frequency.name)
        if (ignoreSkipReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ignoreSkipReason) 1 else 0)
        }
        if (ignoreSoilSensorSkip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ignoreSoilSensorSkip) 1 else 0)
        }
        if (waterSense == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (waterSense) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<CreateScheduleRequest> {
        /**
         * Reads in constructor parameter order, which matches the write order. duid must be
         * present, so a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): CreateScheduleRequest = CreateScheduleRequest(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else PreferredTime.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else ScheduleStatus.valueOf(parcel.readString()!!)
            },
            parcel.readInt().let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ScheduleDays>(size)
                    for (i in 0 until size) {
                        list.add(ScheduleDays.valueOf(parcel.readString()!!))
                    }
                    list
                }
            },
            parcel.readInt().let { size ->
                val list = ArrayList<CreateScheduleZones>(size)
                for (i in 0 until size) {
                    // Each zone reads its fields in the order that
                    // CreateScheduleZones.writeToParcel wrote them.
                    list.add(CreateScheduleZones.CREATOR.createFromParcel(parcel))
                }
                list
            },
            // Each nullable Boolean is a presence flag followed by its value.
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            Frequency.valueOf(parcel.readString()!!),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        )

        override fun newArray(size: Int): Array<CreateScheduleRequest?> = arrayOfNulls(size)
    }
}
