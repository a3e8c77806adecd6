/*
 * Holds a shutoff level and a list of AvailableLevels, and writes them to an Android Parcel as the
 * level, the list size, then each entry. createFromParcel reads them back in that exact order.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class FloSense(
    val shutoffLevel: Int,
    val availableLevels: ArrayList<AvailableLevels>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shutoffLevel)
        // The count goes before the entries so the reader knows how many to rebuild; two levels
        // write 2, then two AvailableLevels records.
        parcel.writeInt(availableLevels.size)
        availableLevels.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloSense> {
        override fun createFromParcel(parcel: Parcel): FloSense {
            return FloSense(
                parcel.readInt(),
                arrayListOf<AvailableLevels>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(AvailableLevels.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FloSense?> {
            return arrayOfNulls(size)
        }
    }
}
