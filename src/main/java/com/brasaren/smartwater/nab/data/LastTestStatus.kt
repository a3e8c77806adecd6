/*
 * Holds the outcome and optional timestamp of the most recent test. It parcels both fields in a
 * fixed order and formats the timestamp as a display date.
 */
package com.brasaren.smartwater.nab.data

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class LastTestStatus(
    var status: LastStatus,
    val timestamp: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LastTestStatus> {
        override fun createFromParcel(parcel: Parcel): LastTestStatus {
            // The status is written as its enum name, so valueOf restores it. A null timestamp is
            // written and read back as null.
            return LastTestStatus(
                LastStatus.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LastTestStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(timestamp)
    }

    // Turns the UTC timestamp into a display date such as "January 05, 2024".
    fun getDate(): String? {
        return timestamp?.let {
            // The 'Z' is a literal and the zone is set to UTC explicitly. The output format keeps
            // the device's default zone, so the shown day can differ from the UTC day. A
            // non-matching string makes parse throw.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val outputFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
            outputFormat.format(inputFormat.parse(it)!!)
        }
    }
}
