/*
 * Holds one soil sensor's state as Gson builds it from JSON, and makes it Parcelable so it can be
 * passed between Android components. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Enums travel by constant name and are restored with valueOf. Each
 * nullable nested object is preceded by an int flag: 0 means absent, 1 means present. Parent and
 * SensorReadings write their fields inline into the outer parcel with no header of their own, so
 * the outer reader calls their Parcel constructors directly.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoilSensor(
    val duid: String,
    val nickname: String?,
    val clientId: String,
    val type: SoilSensorType,
    val parent: Parent,
    val powerSource: PowerSource,
    val connected: Boolean,
    @SerializedName("soilSensor") val sensorReadings: SensorReadings?,
    val battery: Battery?,
    val connectivity: Connectivity?,
    val zonesLinked: List<String>?
) : Parcelable {
    /**
     * Gson maps the JSON strings "slsr" and "unk" to these constants, while parcels carry the
     * Kotlin constant name instead.
     */
    enum class SoilSensorType {
        @SerializedName("slsr")
        SLSR,
        @SerializedName("unk")
        UNK
    }

    data class Parent(val duid: String) : Parcelable {
        /**
         * Reads back the single string that writeToParcel wrote; the !! throws if that slot held
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(duid)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Parent> {
            override fun createFromParcel(parcel: Parcel): Parent {
                return Parent(parcel)
            }

            override fun newArray(size: Int): Array<Parent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gson fills this from the JSON key "soilSensor": three depth readings, a temperature and the
     * last report time as a string.
     */
    data class SensorReadings(
        val depth1: Double,
        val depth3: Double,
        val depth5: Double,
        val temp: Double,
        val lastReport: String,
    ) : Parcelable {
        /**
         * Reads in the same order writeToParcel writes: depth1, depth3, depth5, temp, then
         * lastReport.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(depth1)
            parcel.writeDouble(depth3)
            parcel.writeDouble(depth5)
            parcel.writeDouble(temp)
            parcel.writeString(lastReport)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SensorReadings> {
            override fun createFromParcel(parcel: Parcel): SensorReadings {
                return SensorReadings(parcel)
            }

            override fun newArray(size: Int): Array<SensorReadings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parent(parcel) consumes only the duid string that parent.writeToParcel wrote inline, so the
     * next read lands on the power source name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        SoilSensorType.valueOf(parcel.readString()!!),
        Parent(parcel),
        PowerSource.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else SensorReadings(parcel),
        if (parcel.readInt() == 0) null else Battery.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Connectivity.createFromParcel(parcel),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duid)
        parcel.writeString(nickname)
        parcel.writeString(clientId)
        parcel.writeString(type.name)
        // Written without a presence flag, since parent is never null and the reader always
        // expects its duid here.
        parent.writeToParcel(parcel, flags)
        parcel.writeString(powerSource.name)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (connected) 1 else 0)
        // The flag must come before the object's fields so the reader can decide whether to read
        // them.
        if (sensorReadings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sensorReadings.writeToParcel(parcel, flags)
        }
        if (battery == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            battery.writeToParcel(parcel, flags)
        }
        if (connectivity == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            connectivity.writeToParcel(parcel, flags)
        }
        // Must stay the last write, to match createStringArrayList at the end of the constructor.
        parcel.writeStringList(zonesLinked)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel; newArray returns an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SoilSensor> {
        override fun createFromParcel(parcel: Parcel): SoilSensor {
            return SoilSensor(parcel)
        }

        override fun newArray(size: Int): Array<SoilSensor?> {
            return arrayOfNulls(size)
        }
    }
}
