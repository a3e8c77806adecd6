/*
 * Parcelable wrapper for a single userId path parameter, stored as one string; TermsOfUseRequest
 * writes and reads it inline through this CREATOR.
 */
package com.brasaren.smartwater.base.data.model

import android.os.Parcel
import android.os.Parcelable

data class TermsOfUseRequestPathParameters(
    val userId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        writeString(userId)
    }
    companion object CREATOR: Parcelable.Creator<TermsOfUseRequestPathParameters> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! throws if the string read is null.
            TermsOfUseRequestPathParameters(readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<TermsOfUseRequestPathParameters>(size)
    }
}
