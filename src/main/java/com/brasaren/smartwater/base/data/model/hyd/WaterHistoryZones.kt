/*
 * Carries one zone's watering record (durations in seconds, start and end text, sprinkler
 * sessions) through an Android Parcel, and formats a duration for display. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them. That order is three strings,
 * two ints, two strings, then a session count followed by each session's own parcel data.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable
import com.brasaren.smartwater.base.extensions.inMinutes
import java.util.concurrent.TimeUnit

data class WaterHistoryZones(
    val zoneId : String,
    val clientId: String,
    val zoneName : String,
    val durationSeconds : Int,
    val durationUserSeconds : Int,
    val startDate: String,
    val endDate: String,
    val sprinklerSession : List<SprinklerSession>

 ): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<SprinklerSession>().apply {
            // The count written before the sessions says how many SprinklerSession entries to read
            // back. A mismatch would misalign every read that follows in the same parcel.
            parcel.readInt().let {
                repeat(it) {
                    add(SprinklerSession.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * Works on the seconds passed in, not on the durationSeconds field. Below one minute the raw
     * seconds are shown, so 45 gives "45s". Otherwise only the minute count with an "m" suffix is
     * shown, so leftover seconds never appear in the text.
     */
    fun durationInMinAndSeconds(durationInSeconds: Int): String {
        val durationInMin = durationInSeconds.inMinutes(TimeUnit.SECONDS)
        return if (durationInMin < 1)
            "${durationInSeconds}s"
        else
            "${durationInMin}m"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(zoneId)
            writeString(clientId)
            writeString(zoneName)
            writeInt(durationSeconds)
            writeInt(durationUserSeconds)
            writeString(startDate)
            writeString(endDate)
            // The size goes first so the constructor knows how many sessions follow.
            writeInt(sprinklerSession.size)
            sprinklerSession.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterHistoryZones> {
        override fun createFromParcel(parcel: Parcel): WaterHistoryZones {
            return WaterHistoryZones(parcel)
        }

        override fun newArray(size: Int): Array<WaterHistoryZones?> {
            return arrayOfNulls(size)
        }
    }
}
