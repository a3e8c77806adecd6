/*
 * Holds a station's place data (city, country, region, coordinates, time zone, UTC offset, and an
 * optional geo hash, distance and bearing) and makes it Parcelable so Android can pass it between
 * components. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR hands that constructor to the framework.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class StationLocation(
    val type: String,
    val cityName: String,
    val countryCode: String,
    val geoHash: String?,
    val lat: Float,
    val lon: Float,
    val regionCode: String,
    val timeZone: String,
    val utcOffset: Int,
    val distance: Float?,
    val bearing: String?,
) : Parcelable {

    /**
     * Fields are read back in write order; a null type, cityName, countryCode, regionCode or
     * timeZone makes the !! throw, while geoHash and bearing may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        // A leading 0 marks a missing distance
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(cityName)
        parcel.writeString(countryCode)
        parcel.writeString(geoHash)
        parcel.writeFloat(lat)
        parcel.writeFloat(lon)
        parcel.writeString(regionCode)
        parcel.writeString(timeZone)
        parcel.writeInt(utcOffset)

        // A Parcel has no slot for a nullable Float, so a flag goes first: a distance of 2.5
        // writes 1 then 2.5, and null writes only 0.
        if (distance == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(distance)
        }
        parcel.writeString(bearing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationLocation> {
        override fun createFromParcel(parcel: Parcel): StationLocation {
            return StationLocation(parcel)
        }

        override fun newArray(size: Int): Array<StationLocation?> {
            return arrayOfNulls(size)
        }
    }
}
