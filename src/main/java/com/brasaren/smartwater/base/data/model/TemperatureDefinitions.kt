/*
 * Parcelable carrier of three temperature strings: writeToParcel writes cold, warm, hot and
 * createFromParcel reads them back in that same order.
 */
package com.brasaren.smartwater.base.data.model

import android.os.Parcel
import android.os.Parcelable

data class TemperatureDefinitions(
    val cold: String,
    val warm: String,
    val hot: String,
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
    writeString(cold)
    writeString(warm)
    writeString(hot)
  }

  companion object CREATOR : Parcelable.Creator<TemperatureDefinitions> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      // The !! throws NullPointerException if a slot holds a null string.
      TemperatureDefinitions(readString()!!, readString()!!, readString()!!)
    }

    override fun newArray(size: Int) = arrayOfNulls<TemperatureDefinitions>(size)
  }
}
