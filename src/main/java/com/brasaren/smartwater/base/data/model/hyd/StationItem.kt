/*
 * Describes a station with an id, data source, type, URL and optional location, all nullable, and
 * makes it Parcelable so Android can pass it between components.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class StationItem(val id: String?, val dataSource: String?, val stationType: String?, val stationURL: String?, val location: StationLocation?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dataSource)
        parcel.writeString(stationType)
        parcel.writeString(stationURL)
        // The 0/1 flag tells the reader whether location data follows. When present,
        // StationLocation writes its own fields inline, and createFromParcel must read them back
        // at the same spot through StationLocation.CREATOR.
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StationItem> {
            override fun createFromParcel(parcel: Parcel): StationItem {
                return StationItem(
                    id = parcel.readString(),
                    dataSource = parcel.readString(),
                    stationType = parcel.readString(),
                    stationURL = parcel.readString(),
                    location = if (parcel.readInt() == 0) null else StationLocation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StationItem?> = arrayOfNulls(size)
        }
    }
}
