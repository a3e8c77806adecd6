/*
 * Carries four numeric settings across Android Parcels. Each setting is a Default holding a step,
 * min, max and value. The outer class writes its four Defaults in turn, and its creator reads them
 * back in that same order.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class PesDefaults(
    val flowRate: Default,
    val flowRateDuration: Default,
    val eventDuration: Default,
    val eventVolume: Default
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each Default appends four doubles, so the parcel gets sixteen doubles in field order, and
     * createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flowRate.writeToParcel(parcel, flags)
        flowRateDuration.writeToParcel(parcel, flags)
        eventDuration.writeToParcel(parcel, flags)
        eventVolume.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PesDefaults> {
        /**
         * Reads follow the parcel's position, not names. Swapping two arguments would give, for
         * example, eventDuration's numbers to flowRateDuration.
         */
        override fun createFromParcel(parcel: Parcel) = PesDefaults(
            Default.CREATOR.createFromParcel(parcel),
            Default.CREATOR.createFromParcel(parcel),
            Default.CREATOR.createFromParcel(parcel),
            Default.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PesDefaults>(size)
    }

    data class Default(
        val step: Double,
        val min: Double,
        val max: Double,
        val value: Double
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The step, min, max, value order must match the reads below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(step)
            parcel.writeDouble(min)
            parcel.writeDouble(max)
            parcel.writeDouble(value)
        }

        companion object CREATOR : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel) = Default(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<Default>(size)
        }
    }
}
