/*
 * Parcelable text and uri pair; writeToParcel and Creator must use the same field order so a
 * parcel round trip restores both strings.
 */
package com.brasaren.smartwater.base.data.model

import androidx.room.ColumnInfo

import android.os.Parcel
import android.os.Parcelable

data class CallToAction(
    @ColumnInfo(name = "call_to_action_text") val text: String,
    val uri: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(uri)
    }

    class Creator : Parcelable.Creator<CallToAction> {
        /**
         * Reads text then uri, matching writeToParcel; the !! throws if either string was null.
         */
        override fun createFromParcel(parcel: Parcel) = CallToAction(
            parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CallToAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR field to rebuild instances from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<CallToAction> = Creator()
    }
}
