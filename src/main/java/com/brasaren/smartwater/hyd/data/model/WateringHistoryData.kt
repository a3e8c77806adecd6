/*
 * Pairs a watering summary with its per-zone history and makes the pair Parcelable. The parcel
 * holds the summary's own bytes, then the zone count, then each zone. Creator reads them in that
 * order through SummaryData.CREATOR and WaterHistoryZonesData.CREATOR, so each nested writer and
 * reader must consume exactly the same bytes, or every zone after a mismatch is misread.
 */
package com.brasaren.smartwater.hyd.data.model

import android.os.Parcel
import android.os.Parcelable

data class WateringHistoryData(
        val summary: SummaryData,
        val zones: List<WaterHistoryZonesData>
) : Parcelable  {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        summary.writeToParcel(parcel, flags)
        parcel.writeInt(zones.size)
        zones.forEach { it.writeToParcel(parcel, flags) }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WateringHistoryData> {
        override fun createFromParcel(parcel: Parcel): WateringHistoryData {
            return WateringHistoryData(
                SummaryData.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) {
                    WaterHistoryZonesData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<WateringHistoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WateringHistoryData> = Creator()
    }
}
