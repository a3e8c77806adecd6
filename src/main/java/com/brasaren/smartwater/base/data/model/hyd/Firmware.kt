/*
 * Lets a firmware version and its upgrade URI travel through an Android Parcel, written and read
 * back as two strings in the same order.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

/** Represents firmware and its related version and upgrade details. */
data class Firmware(
  val version: String,
  val upgradeUri: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.version)
    parcel.writeString(this.upgradeUri)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Firmware> {
      // Swapping the order of these reads would swap version and upgradeUri; the !! holds because
      // both are written as non-null strings.
      override fun createFromParcel(parcel: Parcel): Firmware = Firmware(
        parcel.readString()!!,
        parcel.readString()!!
      )

      override fun newArray(size: Int): Array<Firmware?> = arrayOfNulls(size)
    }
  }
}
