/*
 * Carries a terms-of-use agreement record between Android components by flattening it into a
 * Parcel and rebuilding it through the CREATOR companion. The write side and the read side must
 * keep the same field order.
 */
package com.brasaren.smartwater.base.data

import android.os.Parcel
import android.os.Parcelable

data class TermsOfUse(
    val agreementId: String,
    val agreementTermsUrl: String,
    val effectiveDate: String,
    val termsBody: String?,
    val locale: String,
    val version: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TermsOfUse> {
        override fun createFromParcel(parcel: Parcel): TermsOfUse {
            // Fields are read back in the exact order writeToParcel wrote them. Only termsBody may
            // come back null, and a null in any other slot throws at its !! operator.
            return TermsOfUse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TermsOfUse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementId)
        parcel.writeString(agreementTermsUrl)
        parcel.writeString(effectiveDate)
        // termsBody is the one nullable field: writeString accepts null, and readString returns it
        // as null.
        parcel.writeString(termsBody)
        parcel.writeString(locale)
        parcel.writeString(version)
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
