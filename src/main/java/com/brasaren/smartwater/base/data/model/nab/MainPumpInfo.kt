package com.brasaren.smartwater.base.data.model.nab

import android.os.Parcel
import android.os.Parcelable

/**
 * Main pump details, passed between components as a Parcelable.
 */
data class MainPumpInfo(
    val manufacturer: String,
    val model: String,
    val installDate: String,
    val crockDiameter: Double = 22.0
) : Parcelable {

    /**
     * Constructor for creating from parcel
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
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
        writeString(manufacturer)
        writeString(model)
        writeString(installDate)
        // Always written, so an unparceled instance keeps the sent value; the 22.0 default only
        // applies when constructed in code.
        writeDouble(crockDiameter)
    }

    companion object CREATOR : Parcelable.Creator<MainPumpInfo> {
        override fun createFromParcel(parcel: Parcel): MainPumpInfo {
            return MainPumpInfo(parcel)
        }

        override fun newArray(size: Int): Array<MainPumpInfo?> {
            return arrayOfNulls(size)
        }
    }
}
