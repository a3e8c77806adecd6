package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing a zone's soil sensor configuration
 *
 * @property clientId Identifier of the sensor's client
 * @property depth1Threshold Threshold for the depth 1 reading
 * @property depth3Threshold Threshold for the depth 3 reading
 * @property depth5Threshold Threshold for the depth 5 reading
 * @property tempThreshold Temperature threshold
 */
data class ZoneSoilSensor(
    val clientId: String,
    val depth1Threshold: Int?,
    val depth3Threshold: Int?,
    val depth5Threshold: Int?,
    val tempThreshold: Int?
) : Parcelable {

    /**
     * Constructor for creating from parcel
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Fields are written in the same order the parcel constructor reads them, so reordering
        // either side alone breaks unparceling.
        writeString(clientId)
        // Each nullable threshold is written as a presence flag, then the value only when present:
        // null gives one int 0, 7 gives 1 then 7.
        if (depth1Threshold == null) writeInt(0) else {
            writeInt(1)
            writeInt(depth1Threshold)
        }
        if (depth3Threshold == null) writeInt(0) else {
            writeInt(1)
            writeInt(depth3Threshold)
        }
        if (depth5Threshold == null) writeInt(0) else {
            writeInt(1)
            writeInt(depth5Threshold)
        }
        if (tempThreshold == null) writeInt(0) else {
            writeInt(1)
            writeInt(tempThreshold)
        }
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZoneSoilSensor> {
        override fun createFromParcel(parcel: Parcel): ZoneSoilSensor {
            return ZoneSoilSensor(parcel)
        }

        override fun newArray(size: Int): Array<ZoneSoilSensor?> {
            return arrayOfNulls(size)
        }
    }
}
