/*
 * Bundles a current StationItem, its StationParams and a list of StationItem for parceling. The
 * data goes out as current station, params, item count, then each item, and createFromParcel reads
 * it back in that order.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class WeatherStationsList(val currentStation: StationItem, val params: StationParams, val items: List<StationItem>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentStation.writeToParcel(parcel, flags)
        params.writeToParcel(parcel, flags)
        // Writing the count before the items lets the reader rebuild a list of the same length;
        // with three items the parcel holds 3 and then three StationItem records.
        parcel.writeInt(items.count())
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeatherStationsList> {
        override fun createFromParcel(parcel: Parcel): WeatherStationsList {
            return WeatherStationsList(
                StationItem.CREATOR.createFromParcel(parcel),
                StationParams.CREATOR.createFromParcel(parcel),
                arrayListOf<StationItem>().apply {
                    val listCount = parcel.readInt()
                    repeat(listCount) {
                        add(StationItem.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<WeatherStationsList?> {
            return arrayOfNulls(size)
        }
    }
}
