/*
 * Bundles an ordered list of gesture-mode steps with a provisioning flag. It writes them to a
 * Parcel as a count, then each item inline, then the flag.
 */
package com.brasaren.smartwater.base.data.model.vak

import android.os.Parcel
import android.os.Parcelable

data class VakGestureModeWrapper(
    val list: List<VakGestureMode>,
    val isProvisioning: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Items are written without a per-item null marker, so read them directly
        List(parcel.readInt()) { VakGestureMode.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because the reading constructor uses it to know how many items
        // to read. An empty list writes just 0 and then the flag.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isProvisioning) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VakGestureModeWrapper> {
        override fun createFromParcel(parcel: Parcel): VakGestureModeWrapper {
            return VakGestureModeWrapper(parcel)
        }

        override fun newArray(size: Int): Array<VakGestureModeWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
