/*
 * Parcels an optional connection flag and sensor type, writing each as an int marker (0 for null,
 * 1 for present) followed by the value only when present.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class RainSensor(
    val connected: Boolean?,
    val type: RainSensorType?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, connected = false writes 1 then 0, while null writes only 0.
            if (connected == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (connected) 1 else 0)
            }
            if (type == null) writeInt(0) else {
                writeInt(1)
                writeString(
                    type.name
                )
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RainSensor> {
        override fun createFromParcel(parcel: Parcel): RainSensor = with(parcel) {
            RainSensor(
                connected = if (readInt() == 0) null else (readInt() != 0),
                type = readInt().takeIf { it != 0 }?.run { RainSensorType.valueOf(readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<RainSensor?> = arrayOfNulls(size)
    }

}
