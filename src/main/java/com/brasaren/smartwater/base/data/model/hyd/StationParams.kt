/*
 * Holds two optional station settings, measurement units and duid, and makes them Parcelable; both
 * are written and read as nullable strings in the same order, so a null survives the round trip.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class StationParams(
    val measurementUnits: String?,
    val duid: String?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Write order must match the Parcel constructor: measurementUnits first, then duid.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(measurementUnits)
        parcel.writeString(duid)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationParams> {
        override fun createFromParcel(parcel: Parcel): StationParams {
            return StationParams(parcel)
        }

        override fun newArray(size: Int): Array<StationParams?> {
            return arrayOfNulls(size)
        }
    }
}
