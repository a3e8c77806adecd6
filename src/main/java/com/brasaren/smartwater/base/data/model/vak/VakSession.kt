/*
 * Makes a water session summary passable through an Android Parcel. Each field is written in a
 * fixed order and read back in the same order by the nested Creator. The optional preset is
 * preceded by an int flag, so the reader knows whether to call Preset's own creator. Any change to
 * field order or type must be made identically in both methods.
 */
package com.brasaren.smartwater.base.data.model.vak

import android.os.Parcel
import android.os.Parcelable
import com.brasaren.smartwater.base.data.model.Preset

/**
 * Summary record of a single water session, with the preset it was started from (if any).
 */
data class VakSession (
    val clientId: String,
    val source: String,
    val durationMs: Long,
    val timestamp: Long,
    val maxFlowUlPerMin: Double,
    val minTempC: Double,
    val timeToTargetTemp: Double,
    val sessionEndReason: String,

    val targetTempC: Double,
    val avgTempC: Double,
    val maxTempC: Double,
    val purgeVolUl: Double,
    val totalVolUl: Double,

    val preset: Preset?
): Parcelable {
    /**
     * The three strings must be non-null here, since createFromParcel asserts each one with !! on
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(source)
        parcel.writeLong(durationMs)
        parcel.writeLong(timestamp)

        parcel.writeDouble(maxFlowUlPerMin)
        parcel.writeDouble(minTempC)
        parcel.writeDouble(timeToTargetTemp)
        parcel.writeString(sessionEndReason)

        parcel.writeDouble(targetTempC)
        parcel.writeDouble(avgTempC)
        parcel.writeDouble(maxTempC)
        parcel.writeDouble(purgeVolUl)
        parcel.writeDouble(totalVolUl)

        // Presence flag for the optional preset
        if (preset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The preset's fields go inline right after the flag, so Preset.CREATOR must read back
            // exactly what this writes.
            preset.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VakSession> = Creator()
    }

    class Creator : Parcelable.Creator<VakSession> {
        override fun createFromParcel(parcel: Parcel): VakSession {
            // Reads must mirror writeToParcel position by position. For example, swapping the
            // avgTempC and maxTempC writes would silently swap their values, because both are
            // doubles.
            return VakSession(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),

                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,

                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),

                if (parcel.readInt() == 0) null else Preset.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VakSession?> {
            return arrayOfNulls(size)
        }
    }
}
