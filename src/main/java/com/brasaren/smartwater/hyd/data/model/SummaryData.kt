/*
 * Holds one watering summary, turns its raw seconds and timestamp into display text, and makes it
 * Parcelable. writeToParcel writes the fields in a fixed order, and Creator reads them back in
 * that same order, so adding, removing or moving a field means changing both. The status crosses
 * the parcel as its enum name, and valueOf throws if the name is unknown on read. Weather is
 * written by WeatherDataItems itself and read back through its CREATOR.
 */
package com.brasaren.smartwater.hyd.data.model

import android.os.Parcel
import android.os.Parcelable

import com.brasaren.smartwater.base.data.model.hyd.Summary

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class SummaryData(
    val startDate: String,
    val endDate: String,
    val status: Summary.ScheduleStatus,
    val totalWateringTime: Long,
    val totalWateringSavedML: Double,
    val totalWateringSavedGallon: Double,
    val weather: WeatherDataItems

) : Parcelable {
    /**
     * Treats totalWateringTime as seconds and drops leftover seconds: 3725 gives 1 hour and (62 %
     * 60) 2 minutes, so "1h 2m"; 59 gives "0m", because the hour part is left out when it is zero.
     */
    fun wateringTime(): String {
        val hours: Long = totalWateringTime / 3600
        val minutes: Long = (totalWateringTime / 60) % 60
        return (if (hours > 0) "$hours" + "h " else "") +
                "$minutes" + "m"
    }

    fun startDate(): String {
        val outputSdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val inputSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The literal Z means the input is read as UTC, while the output formatter keeps its
        // default zone, so the shown day can differ from the stored one; text not matching the
        // pattern makes parse throw.
        inputSdf.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date = inputSdf.parse(this.startDate)!!
        return outputSdf.format(date)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(status.name)
        parcel.writeLong(totalWateringTime)
        parcel.writeDouble(totalWateringSavedML)
        parcel.writeDouble(totalWateringSavedGallon)
        weather.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SummaryData> {
        override fun createFromParcel(parcel: Parcel): SummaryData {
            return SummaryData(
                parcel.readString()!!,
                parcel.readString()!!,
                Summary.ScheduleStatus.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                WeatherDataItems.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SummaryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryData> = Creator()
    }
}
