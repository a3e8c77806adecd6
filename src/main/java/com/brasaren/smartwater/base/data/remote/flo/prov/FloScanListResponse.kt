/*
 * Holds a scanned Wi-Fi list and an optional error, and moves both through an Android Parcel.
 * Writing puts the error, then the entry count, then each Wifi; the private constructor reads them
 * back in that same order via Wifi.CREATOR, so both sides must change together.
 */
package com.brasaren.smartwater.base.data.remote.flo.prov

import android.os.Parcel
import android.os.Parcelable

data class FloScanListResponse(
  val error: String?,
  var result: List<Wifi> = ArrayList()
) : Parcelable {
  /**
   * The count read here sets how many Wifi entries are consumed; a count of 0 yields an empty list
   * and reads nothing more.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readString(),
    List(parcel.readInt()) { Wifi.CREATOR.createFromParcel(parcel) }
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(error)
    parcel.writeInt(result.size)
    for (wifi in result) {
      wifi.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  data class Wifi(
    val ssid: String,
    val signal: Double,
    val encryption: String
  ) : Parcelable {
    /**
     * Must read in writeToParcel's order; each !! throws if a null string comes back.
     */
    private constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readDouble(),
      parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(ssid)
      parcel.writeDouble(signal)
      parcel.writeString(encryption)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wifi> {
      override fun createFromParcel(parcel: Parcel): Wifi = Wifi(parcel)
      override fun newArray(size: Int): Array<Wifi?> = arrayOfNulls(size)
    }
  }

  companion object CREATOR : Parcelable.Creator<FloScanListResponse> {
    override fun createFromParcel(parcel: Parcel): FloScanListResponse = FloScanListResponse(parcel)
    override fun newArray(size: Int): Array<FloScanListResponse?> = arrayOfNulls(size)
  }
}
