/*
 * Holds an irrigation controller's settings, sensors and zones, and moves them through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must agree field by field. Each nullable
 * field is preceded by an int flag, 0 for null and 1 for present, and each list stores its size
 * before its elements. Reordering one method without the other misreads every later field.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class Irrigation(
    val lastAuditDate: String?,
    val wateringState: WateringState?,
    val masterValveConnected: Boolean?,
    val wateringMode: WateringMode?,
    val seasonalAdjust: List<Int>?,
    val rainSensor: RainSensor?,
    val flowSensor: FlowSensor?,
    val numZones: Int,
    val zones: List<Zone>?,
    val soilSensors: List<SoilSensor>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastAuditDate)
        if (wateringState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wateringState.writeToParcel(parcel, flags)
        }
        if (masterValveConnected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stores the Boolean after its presence flag, so true writes the ints 1, 1 and false
            // writes 1, 0.
            parcel.writeInt(if (masterValveConnected) 1 else 0)
        }
        if (wateringMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the enum by name; reading uses valueOf, which throws if no constant has that
            // name.
            parcel.writeString(wateringMode.name)
        }
        if (seasonalAdjust == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, [10, 20] writes 1, 2, 10, 20.
            parcel.writeInt(seasonalAdjust.size)
            seasonalAdjust.forEach {
                parcel.writeInt(it)
            }
        }
        if (rainSensor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rainSensor.writeToParcel(parcel, flags)
        }
        if (flowSensor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flowSensor.writeToParcel(parcel, flags)
        }
        // numZones is non-null, so it gets no flag; it is stored apart from the zones list size.
        parcel.writeInt(numZones)
        if (zones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zones.size)
            zones.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (soilSensors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(soilSensors.size)
            soilSensors.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Irrigation> {
        override fun createFromParcel(parcel: Parcel): Irrigation {
            // Constructor arguments are evaluated left to right, so the reads run in the same
            // order as the writes.
            return Irrigation(
                parcel.readString(),
                if (parcel.readInt() == 0) null else WateringState.createFromParcel(parcel),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                if (parcel.readInt() == 0) null else WateringMode.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    // The MutableList initializer reads one int per index, in order.
                    MutableList(it) { parcel.readInt() }
                },
                if (parcel.readInt() == 0) null else RainSensor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FlowSensor.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    MutableList(it) { Zone.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    MutableList(it) { SoilSensor.createFromParcel(parcel) }
                }
            )
        }

        /**
         * Supplies an empty array of the requested size.
         */
        override fun newArray(size: Int): Array<Irrigation?> {
            return arrayOfNulls(size)
        }
    }
}
