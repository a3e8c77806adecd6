/*
 * Carries the three string values of a pairing init result and flattens them into a Parcel so
 * Android can pass them between components; writeToParcel and CREATOR must handle the fields in
 * the same order.
 */
package com.brasaren.smartwater.base.data.remote.flo.prov

import android.os.Parcel
import android.os.Parcelable

data class FloDetectorPairInitResponse(
    val id: String,
    val token: String,
    val serialNumber: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(token)
        parcel.writeString(serialNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FloDetectorPairInitResponse> =
            object : Parcelable.Creator<FloDetectorPairInitResponse> {
                override fun createFromParcel(parcel: Parcel): FloDetectorPairInitResponse? {
                    // Reads back id, token and serialNumber in the order writeToParcel wrote them;
                    // a null string in the parcel makes !! throw.
                    return FloDetectorPairInitResponse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<FloDetectorPairInitResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
