/*
 * Holds a location's display text and subscription state, and writes them to an Android Parcel in
 * a fixed order that createFromParcel reads back field by field.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class FloProtectItem(
    val locationName: String,
    val title: String,
    val subtitle: String,
    val subscriptionActive: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The flag is stored as an int, 1 for true and 0 for false; on reading, any nonzero value
        // counts as true.
        parcel.writeInt(if (subscriptionActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloProtectItem> {
        override fun createFromParcel(parcel: Parcel): FloProtectItem {
            return FloProtectItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FloProtectItem?> {
            return arrayOfNulls(size)
        }
    }

}
