/*
 * Wraps a list of WeatherData so the whole list can go through one Parcel. The list is written as
 * a count followed by each item's fields, and Creator reads the count and then rebuilds that many
 * items.
 */
package com.brasaren.smartwater.hyd.data.model

import android.os.Parcel
import android.os.Parcelable

data class WeatherDataItems(val items: List<WeatherData>) : Parcelable {

    class Creator : Parcelable.Creator<WeatherDataItems> {
        override fun createFromParcel(source: Parcel): WeatherDataItems {
            // The count must come first, matching writeToParcel, or every later read shifts. A
            // count of 0 gives an empty list.
            val size = source.readInt()
            val items = MutableList(size) {
                WeatherData.CREATOR.createFromParcel(source)
            }
            return WeatherDataItems(items)
        }

        override fun newArray(size: Int): Array<WeatherDataItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherDataItems> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        // Each item writes its fields with no class-name header, which is why the reader calls
        // WeatherData.CREATOR directly.
        items.forEach { it.writeToParcel(dest, flags) }
    }
}
