/*
 * Holds one weather period: its start and end (as text and as a timestamp), temperature, wind,
 * optional humidity, precipitation and optional conditions. It writes itself into a Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order,
 * because the parcel carries no field names. Each nullable field is preceded by an int flag, 0 for
 * null and 1 for present.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Weather(
    val startTime: String,
    val startTs: Long,
    val endTime: String,
    val endTs: Long,
    val temp: MinMaxAvg,
    val wind: Wind,
    val humidity: MinMaxAvg?,
    val precipitation: Precipitation,
    val conditions: Conditions?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeLong(startTs)
        parcel.writeString(endTime)
        parcel.writeLong(endTs)
        temp.writeToParcel(parcel, flags)
        wind.writeToParcel(parcel, flags)
        // A 0 flag alone marks null humidity, while 1 is followed by its data, so the reader knows
        // whether to parse a MinMaxAvg next; conditions below uses the same scheme.
        if(humidity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            humidity.writeToParcel(parcel, flags)
        }
        precipitation.writeToParcel(parcel, flags)
        if(conditions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            conditions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Weather> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a null string where
         * startTime or endTime is expected makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): Weather {
            return Weather(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcelableCreator<MinMaxAvg>().createFromParcel(parcel),
                Wind.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MinMaxAvg>().createFromParcel(parcel),
                parcelableCreator<Precipitation>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Conditions.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Weather?> {
            return arrayOfNulls(size)
        }
    }
}
