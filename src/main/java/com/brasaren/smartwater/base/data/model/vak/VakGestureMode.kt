/*
 * Holds a numbered step with a header, an int image value, a title, a subtitle and a flow-control
 * flag, and writes it to an Android Parcel and reads it back in a fixed field order.
 */
package com.brasaren.smartwater.base.data.model.vak

import android.os.Parcel
import android.os.Parcelable

data class VakGestureMode(
    val stepNumber: Int,
    val header: String,
    val image: Int,
    val title: String,
    val subTitle: String,
    val isFlowControlOnly: Boolean = false
): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. Each !! throws if a string reads
     * back null, which writing these non-null properties does not produce.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stepNumber)
        parcel.writeString(header)
        parcel.writeInt(image)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // The flag is written as 1 or 0.
        parcel.writeInt(if (isFlowControlOnly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VakGestureMode> {
        override fun createFromParcel(parcel: Parcel): VakGestureMode {
            return VakGestureMode(parcel)
        }

        override fun newArray(size: Int): Array<VakGestureMode?> {
            return arrayOfNulls(size)
        }
    }
}
