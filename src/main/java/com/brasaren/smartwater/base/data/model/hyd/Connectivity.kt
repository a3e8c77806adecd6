/*
 * Parcelable network link details, written as the type name, the signal value and the network
 * string, and read back in that order.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class Connectivity(val type: ConnectivityType, val rssi: Float, val net: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Connectivity> {

        override fun createFromParcel(parcel: Parcel) = Connectivity(
                ConnectivityType.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Connectivity>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(type.name)
            writeFloat(rssi)
            // net may be null, and writeString and readString carry the null through intact.
            writeString(net)
        }
    }
}
