/*
 * Holds one zone's entry in the watering history together with its sprinkler sessions, and makes
 * it Parcelable. writeToParcel writes the scalar fields, then the session count, then each
 * session. Creator reads the same fields in the same order and uses the count to rebuild the list,
 * so the two must change together.
 */
package com.brasaren.smartwater.hyd.data.model

import android.os.Parcel
import android.os.Parcelable

import com.brasaren.smartwater.base.extensions.inMinutes

import java.util.concurrent.TimeUnit
import kotlinx.parcelize.parcelableCreator

data class WaterHistoryZonesData(
    val zoneId: String,
    val clientId: String,
    val zoneName: String,
    val durationSeconds: Int,
    val durationUserSeconds: Int,
    val startDate: String,
    val sprinklerSession: List<SprinklerSessionData>,
) : Parcelable {

    /**
     * Formats the seconds passed in, not this object's fields. When inMinutes reports under one
     * minute it shows seconds, so 45 gives "45s"; otherwise it shows only the minute value with an
     * "m" suffix.
     */
    fun durationInMinAndSeconds(durationInSeconds: Int): String {
        val min = durationInSeconds.inMinutes(TimeUnit.SECONDS)
        return if (min < 1)  {
            "${durationInSeconds}s"
        } else {
            "${min}m"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zoneId)
        parcel.writeString(clientId)
        parcel.writeString(zoneName)
        parcel.writeInt(durationSeconds)
        parcel.writeInt(durationUserSeconds)
        parcel.writeString(startDate)
        // The count goes first so the reader knows how many sessions follow; an empty list writes
        // 0 and nothing after it.
        parcel.writeInt(sprinklerSession.size)
        sprinklerSession.forEach { it.writeToParcel(parcel, flags) }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WaterHistoryZonesData> {
        override fun createFromParcel(parcel: Parcel): WaterHistoryZonesData {
            return WaterHistoryZonesData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                List(parcel.readInt()) {
                    parcelableCreator<SprinklerSessionData>().createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<WaterHistoryZonesData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterHistoryZonesData> = Creator()
    }
}
