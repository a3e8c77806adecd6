/*
 * Pairs a duid with a RelsType and parcels both as strings, the type by its constant name.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class Rels(
    val duid: String,
    val type: RelsType
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(duid)
            writeString(type.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Rels> {
        override fun createFromParcel(parcel: Parcel): Rels = with(parcel) {
            // Both strings must be non-null, and valueOf throws on a name that is not a RelsType
            // constant.
            Rels(duid = readString()!!, type = RelsType.valueOf(readString()!!))
        }

        override fun newArray(size: Int): Array<Rels?> = arrayOfNulls(size)

    }

}
