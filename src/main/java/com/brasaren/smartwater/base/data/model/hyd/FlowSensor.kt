/*
 * Holds a flow sensor's settings (connection state, calibration values and unit) and moves them
 * through an Android Parcel by hand. writeToParcel and the CREATOR's createFromParcel must handle
 * every field in the same order with the same flag scheme, so any added or reordered field needs
 * matching changes in both.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class FlowSensor(
    val connected: Boolean?,
    val kFactor: Double? = null,
    val offset: Double? = null,
    val unit: FlowMeterUnits = FlowMeterUnits.K_FACTOR,
    val galPerPulse: Double? = null,
    val lPerPulse: Double? = null,
    val mLPerPulse: Double? = null,
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // connected goes out as two ints when present: true becomes 1,1 and false becomes 1,0,
        // while null is the single 0.
        if (connected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (connected) 1 else 0)
        }
        if (kFactor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(kFactor)
        }
        if (offset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(offset)
        }
        // unit is never null, so it is written without a flag, as its enum name; reading uses
        // valueOf, which throws unless the string names an existing constant.
        parcel.writeString(unit.name)
        if (galPerPulse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(galPerPulse)
        }
        if (lPerPulse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lPerPulse)
        }
        if (mLPerPulse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mLPerPulse)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowSensor> {
        override fun createFromParcel(parcel: Parcel): FlowSensor {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // value, matching the write order above; the arguments must also follow the
            // constructor's parameter order.
            return FlowSensor(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                FlowMeterUnits.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<FlowSensor?> {
            return arrayOfNulls(size)
        }
    }
}
