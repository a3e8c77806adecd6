/*
 * Holds the summary of one watering session and moves it across Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order. The WeatherItems data is written and read last. Enums cross the
 * parcel as their constant names and come back through valueOf. wateringTime and startDate turn
 * the raw seconds and the timestamp into display strings.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class Summary(
    val scheduleId: String,
    val scheduleName: String,
    val scheduleType: ScheduleType,
    val startDate: String,
    val endDate: String,
    val type: SessionType,
    val status: ScheduleStatus,
    val totalWateringTime: Long,
    val totalWateringGallon: Double,
    val totalWateringML: Double,
    val totalWateringSavedML: Double,
    val totalWateringSavedGallon: Double,
    val wateredZones: Int,
    val cycleSoak: Boolean,
    val weather: WeatherItems
) : Parcelable {

    /**
     * Gson matches JSON values to these constants through SerializedName, but the parcel stores
     * the constant name (e.g. "PARTIALLY_SKIPPED"), not the JSON string.
     */
    enum class ScheduleStatus {
        @SerializedName("normal")
        NORMAL,

        @SerializedName("skipped")
        SKIPPED,

        @SerializedName("partiallySkipped")
        PARTIALLY_SKIPPED
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout, and createFromParcel reads in exactly this order, so
     * any added or moved field must change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheduleId)
        parcel.writeString(scheduleName)
        //type is ScheduleType enum, so we need to write it to parcel as String
        parcel.writeString(scheduleType.name)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(type.name)
        parcel.writeString(status.name)
        parcel.writeLong(totalWateringTime)
        parcel.writeDouble(totalWateringGallon)
        parcel.writeDouble(totalWateringML)
        parcel.writeDouble(totalWateringSavedML)
        parcel.writeDouble(totalWateringSavedGallon)
        parcel.writeInt(wateredZones)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero Int as true.
        parcel.writeInt(if (cycleSoak) 1 else 0)
        // The weather is written inline without a type marker, so WeatherItems.createFromParcel
        // must read exactly what this writes.
        weather.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            // Any enum name that matches no constant makes valueOf throw IllegalArgumentException.
            return Summary(
                scheduleId = parcel.readString()!!,
                scheduleName = parcel.readString()!!,
                //type is ScheduleType enum, so we need to read it from parcel as String
                scheduleType = ScheduleType.valueOf(parcel.readString()!!),
                startDate = parcel.readString()!!,
                endDate = parcel.readString()!!,
                type = SessionType.valueOf(parcel.readString()!!),
                status = ScheduleStatus.valueOf(parcel.readString()!!),
                totalWateringTime = parcel.readLong(),
                totalWateringGallon = parcel.readDouble(),
                totalWateringML = parcel.readDouble(),
                totalWateringSavedML = parcel.readDouble(),
                totalWateringSavedGallon = parcel.readDouble(),
                wateredZones = parcel.readInt(),
                cycleSoak = parcel.readInt() != 0,
                weather = WeatherItems.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }

    @SuppressLint("DefaultLocale")
    fun wateringTime(): String {
        // The value is treated as seconds. For example, 3725 gives hours 1 and minutes 62 % 60 =
        // 2, so the result is "1h 2m". Leftover seconds are dropped, so 45 gives "0m".
        val totalSeconds = totalWateringTime
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds / 60) % 60

        val durationBuilder = StringBuilder()

        // The hours part is left out when it is zero, but minutes are always shown.
        if (hours > 0) {
            durationBuilder.append("$hours" + "h ")
        }

        durationBuilder.append("$minutes" + "m")

        return durationBuilder.toString()
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun startDate(): String {
        // The output is a short month name, a two-digit day and a four-digit year, in the device
        // locale.
        val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        // Parse the input date string into a Date object
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC") // Set the time zone to UTC
        // The input must have milliseconds and a literal Z, or parse throws ParseException. It is
        // read as UTC, but outputFormat uses the default time zone, so the day shown can differ
        // from the UTC day.
        val date = inputFormat.parse(startDate)

        return outputFormat.format(date!!)
    }
}
