/*
 * Combines the last and upcoming backup pump test states into one Parcelable, writing and reading
 * both parts back to back in the same order.
 */
package com.brasaren.smartwater.nab.data

import android.os.Parcel
import android.os.Parcelable

data class BackupPumpTestStatus(
    val last: LastTestStatus,
    val upcoming: UpcomingTestStatus
): Parcelable {
    companion object CREATOR : Parcelable.Creator<BackupPumpTestStatus> {
        override fun createFromParcel(parcel: Parcel): BackupPumpTestStatus {
            // Reads last before upcoming, matching writeToParcel; swapping either order would make
            // each part read the other's bytes.
            return BackupPumpTestStatus(
                LastTestStatus.createFromParcel(parcel),
                UpcomingTestStatus.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BackupPumpTestStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        last.writeToParcel(parcel, flags)
        upcoming.writeToParcel(parcel, flags)
    }
}
