/*
 * Battery reading passed between Android components as a Parcelable; the creator reads the float
 * and the int back in the same order that writeToParcel writes them.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class Battery(val daysRemaining: Float, val percentage: Int) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Battery> {
        override fun createFromParcel(parcel: Parcel) = Battery(parcel.readFloat(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Battery>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeFloat(daysRemaining)
            writeInt(percentage)
        }
    }
}
