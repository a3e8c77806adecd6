/*
 * Carries one location's two ids, nickname, zip code, association and default flags and device
 * count between Android components by flattening them into a Parcel. Parcel reads are positional,
 * so writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.brasaren.smartwater.ui.locations.model

import android.os.Parcel
import android.os.Parcelable

data class LocationArgModel(
        val moenLocationId: String,
        val floLocationId: String,
        val nickname: String,
        val zipCode: String,
        val isDeviceAssociated: Boolean,
        val isDefaultLocation: Boolean,
        val deviceCount: Int = 0
) : Parcelable {

  /**
   * The order of these writes defines the parcel layout, so a new field has to go at the same
   * position in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(moenLocationId)
    parcel.writeString(floLocationId)
    parcel.writeString(nickname)
    parcel.writeString(zipCode)
    parcel.writeInt(if (isDeviceAssociated) 1 else 0) // Write boolean as int
    parcel.writeInt(if (isDefaultLocation) 1 else 0) // Write boolean as int
    parcel.writeInt(deviceCount)
  }

  /**
   * Zero means the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LocationArgModel> =
            object : Parcelable.Creator<LocationArgModel> {
              override fun createFromParcel(parcel: Parcel): LocationArgModel {
                // Each string read is asserted non-null, so a parcel with a null in any of the
                // first four slots throws here.
                return LocationArgModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0, // Read int and convert to boolean
                        parcel.readInt() != 0, // Read int and convert to boolean
                        parcel.readInt()
                )
              }

              // The framework fills these null slots itself.
              override fun newArray(size: Int): Array<LocationArgModel?> {
                return arrayOfNulls(size)
              }
            }
  }
}
