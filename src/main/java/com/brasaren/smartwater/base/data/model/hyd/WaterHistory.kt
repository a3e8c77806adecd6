/*
 * Pairs a session Summary with its per-zone results and parcels both. The summary is written
 * first, then the zone count, then each zone in list order.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class WaterHistory(
    val summary: Summary,
    val zones: List<WaterHistoryZones>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        summary.writeToParcel(parcel, flags)
        // The count goes ahead of the zones so that createFromParcel can size List(n) and read
        // that many zones.
        parcel.writeInt(zones.size)
        zones.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WaterHistory> {
        override fun createFromParcel(parcel: Parcel): WaterHistory {
            // This read order must mirror writeToParcel, because Summary and each zone read their
            // fields straight from the shared parcel position.
            return WaterHistory(
                Summary.createFromParcel(parcel),
                List(parcel.readInt()) {
                    WaterHistoryZones.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<WaterHistory?> {
            return arrayOfNulls(size)
        }
    }
}
