/*
 * Display level holding a numeric level, a display name, a protect-coverage flag and a sort order.
 * It is Parcelable so it can be passed through Android bundles. writeToParcel and the Parcel
 * constructor must handle fields in the same order.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class AvailableLevels(
    val level: Int,
    val displayName: String,
    val floProtectCoverage: Boolean,
    val displayOrder: Int
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; the !! means a null display name
     * here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(displayName)
        // The Boolean is stored as an Int, so 1 comes back as true and 0 as false.
        parcel.writeInt(if (floProtectCoverage) 1 else 0 )
        parcel.writeInt(displayOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up when rebuilding
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AvailableLevels> {
        override fun createFromParcel(parcel: Parcel): AvailableLevels {
            return AvailableLevels(parcel)
        }

        override fun newArray(size: Int): Array<AvailableLevels?> {
            return arrayOfNulls(size)
        }
    }
}
