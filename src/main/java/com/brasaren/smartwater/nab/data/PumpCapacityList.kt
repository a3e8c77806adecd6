/*
 * Bundles a list of PumpCapacity entries with a pump size, an optional PumpIndicator and a
 * sufficiency flag, and makes the bundle Parcelable. Gson fills topTen from the JSON key TopTen.
 * The Parcel constructor must read exactly what writeToParcel writes, in this order: the list
 * count, each entry, pumpSize, a 0/1 presence marker with the indicator name after a 1, then the
 * flag as 0 or 1.
 */
package com.brasaren.smartwater.nab.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PumpCapacityList(@SerializedName("TopTen") val topTen: List<PumpCapacity>,
                            val pumpSize: Int,
                            val pumpIndicator: PumpIndicator?,
                            val pumpCapacitySufficient: Boolean
) : Parcelable {
    constructor(source: Parcel) : this(
        mutableListOf<PumpCapacity>().apply { repeat(source.readInt()) { add(PumpCapacity.CREATOR.createFromParcel(source)) } },
        source.readInt(),
        if (source.readInt() == 0) null else PumpIndicator.valueOf(source.readString()!!),
        source.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(topTen.size)
        topTen.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(pumpSize)
        if (pumpIndicator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(pumpIndicator.name)
        }
        dest.writeInt(if (pumpCapacitySufficient) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpCapacityList> = object : Parcelable.Creator<PumpCapacityList> {
            override fun createFromParcel(source: Parcel) = PumpCapacityList(source)

            override fun newArray(size: Int): Array<PumpCapacityList?> = arrayOfNulls(size)
        }
    }
}
