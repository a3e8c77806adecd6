/*
 * Parcelable request naming a user through nested path parameters, plus an identity id, an
 * agreement id and a status that defaults to "accepted".
 */
package com.brasaren.smartwater.base.data.model

import android.os.Parcel
import android.os.Parcelable

data class TermsOfUseRequest(
    val pathParameters: TermsOfUseRequestPathParameters,
    val cognitoIdentityId : String,
    val agreementId: String,
    val status: String = "accepted"
): Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    // Written inline with no class header, so reading calls its CREATOR directly, then takes the
    // three strings in this order.
    pathParameters.writeToParcel(parcel, flags)
    writeString(cognitoIdentityId)
    writeString(agreementId)
    writeString(status)
  }
  companion object CREATOR : Parcelable.Creator<TermsOfUseRequest> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      TermsOfUseRequest(
          TermsOfUseRequestPathParameters.CREATOR.createFromParcel(parcel),
          readString()!!, readString()!!, readString()!!
      )
    }
    override fun newArray(size: Int) = arrayOfNulls<TermsOfUseRequest>(size)
  }
}
