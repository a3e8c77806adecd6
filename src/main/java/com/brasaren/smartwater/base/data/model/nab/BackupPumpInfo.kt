/*
 * Holds a backup pump's manufacturer, model, install date, battery reminder, battery water flag
 * and test frequency, and moves them through an Android Parcel; the parcel constructor must read
 * fields in the exact order writeToParcel writes them.
 */
package com.brasaren.smartwater.base.data.model.nab

import android.os.Parcel
import android.os.Parcelable

data class BackupPumpInfo(
    val manufacturer: String,
    val model: String,
    val installDate: String,
    val batteryWaterLevelCheckReminder: String,
    val batteryNeedsWater: Boolean,
    val pumpTestFrequency: String
) : Parcelable {
    /**
     * Constructor for creating from parcel
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        // Fields are read back by position, and the parcel constructor's !! throws if any of these
        // strings comes back null.
        writeString(manufacturer)
        writeString(model)
        writeString(installDate)
        writeString(batteryWaterLevelCheckReminder)
        // The Boolean goes into the Parcel as 1 or 0, and the reader treats any nonzero int as
        // true.
        writeInt(if (batteryNeedsWater) 1 else 0)
        writeString(pumpTestFrequency)
    }

    companion object CREATOR : Parcelable.Creator<BackupPumpInfo> {
        override fun createFromParcel(parcel: Parcel): BackupPumpInfo {
            return BackupPumpInfo(parcel)
        }

        override fun newArray(size: Int): Array<BackupPumpInfo?> {
            return arrayOfNulls(size)
        }
    }
}
