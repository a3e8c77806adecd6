/*
 * Holds an upcoming test's state and optional timestamp. It can turn that timestamp into a month
 * name and can be passed between Android components as a Parcelable. The parcel is written field
 * by field in a fixed order, and CREATOR reads it back in the same order.
 */
package com.brasaren.smartwater.nab.data

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class UpcomingTestStatus(
    val status: UpcomingStatus,
    val timestamp: String?,
) : Parcelable {

    // Month name of the UTC timestamp, or null when there is no timestamp
    fun getDate(): String? {
        return timestamp?.let {
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // The pattern treats 'Z' as a literal character, so UTC has to be set here, or the
            // time would be read in the device zone.
            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
            val targetFormatter = SimpleDateFormat("MMMM", Locale.getDefault())
            // The timestamp must match the source pattern exactly, or parse throws.
            val date = sourceFormat.parse(timestamp)!!
            targetFormatter.format(date)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The enum is stored by its constant name, so createFromParcel can rebuild it with
        // valueOf. Renaming a constant breaks parcels written earlier.
        out.writeString(status.name)
        out.writeString(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingTestStatus> =
            object : Parcelable.Creator<UpcomingTestStatus> {
                override fun createFromParcel(input: Parcel): UpcomingTestStatus {
                    return UpcomingTestStatus(
                        status = UpcomingStatus.valueOf(input.readString()!!),
                        timestamp = input.readString()
                    )
                }

                override fun newArray(size: Int): Array<UpcomingTestStatus?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
