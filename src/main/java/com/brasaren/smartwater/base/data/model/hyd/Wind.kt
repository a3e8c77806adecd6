/*
 * Holds wind speed as a MinMaxAvg and parcels it by handing all the work to that value.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Wind(
    val speed: MinMaxAvg
) : Parcelable {

    /**
     * Wind writes nothing of its own, so its parcel form is just the speed data, which
     * createFromParcel reads back through the MinMaxAvg creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        speed.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wind> {
        override fun createFromParcel(parcel: Parcel): Wind {
            return Wind(parcelableCreator<MinMaxAvg>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Wind?> {
            return arrayOfNulls(size)
        }
    }
}
