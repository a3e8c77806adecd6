/*
 * Describes one zone image by name, with an optional Uri and a flag for whether it has been taken,
 * and makes it parcelable. Fields are written as a string, a nested Uri parcelable and an int, and
 * Creator reads them back in that order.
 */
package com.brasaren.smartwater.hyd.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ZoneImageData(
    val name: String,
    val uri: Uri?,
    val isTaken: Boolean
) : Parcelable {

    class Creator : Parcelable.Creator<ZoneImageData> {
        override fun createFromParcel(source: Parcel): ZoneImageData {
            return ZoneImageData(
                source.readString()!!,
                source.readParcelable(ZoneImageData::class.java.classLoader),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ZoneImageData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
        dest.writeInt(if (isTaken) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneImageData> = Creator()
    }

}
