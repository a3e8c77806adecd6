/*
 * Carries a list of Weather entries through a Parcel as a count followed by each entry in order.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class WeatherItems(val items: List<Weather>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many entries to read; an empty list
        // writes just 0 and reads back as an empty list.
        parcel.writeInt(items.count())
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeatherItems> {
        override fun createFromParcel(parcel: Parcel): WeatherItems {
            return WeatherItems(arrayListOf<Weather>().apply {
                val listCount = parcel.readInt()
                repeat(listCount) {
                    add(Weather.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<WeatherItems?> {
            return arrayOfNulls(size)
        }
    }
}
