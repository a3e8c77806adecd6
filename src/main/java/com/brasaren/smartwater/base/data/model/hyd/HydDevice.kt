/*
 * Lets a device record travel between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any change on one side must
 * be mirrored on the other or every later field is misread. Nullable non-string fields are
 * preceded by an int presence flag (0 absent, 1 present). Strings rely on writeString to carry
 * null itself. Nested values write themselves and are rebuilt through their own creators.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class HydDevice(
    val duid: String,
    val clientId: String,
    val nickname: String?,
    val type: DeviceType?,
    val location: HydLocation?,
    val connected: Boolean?,
    val lastConnect: String?,
    val connectivity: Connectivity?,
    val firmware: Firmware?,
    val powerSource: PowerSource?,
    val battery: Battery?,
    val rels: List<Rels>?,
    val irrigation: Irrigation?
): Parcelable {
    data class HydLocation(
        val id: String
    ): Parcelable {
        /**
         * Reads back the single string written by writeToParcel. The non-null assertion holds
         * because id is declared non-nullable.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HydLocation> {
            override fun createFromParcel(parcel: Parcel): HydLocation {
                return HydLocation(parcel)
            }

            override fun newArray(size: Int): Array<HydLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duid)
        parcel.writeString(clientId)
        parcel.writeString(nickname)
        // Enums are stored by constant name and restored with valueOf, so the reading side must
        // know the same set of constant names.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (connected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean costs two ints: false is written as 1 then 0, while null is a
            // single 0.
            parcel.writeInt(if (connected) 1 else 0)
        }
        // No presence flag is needed here, since writeString and readString encode null directly.
        parcel.writeString(lastConnect)
        if (connectivity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            connectivity.writeToParcel(parcel, flags)
        }
        if (firmware == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firmware.writeToParcel(parcel, flags)
        }
        if (powerSource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(powerSource.name)
        }
        if (battery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            battery.writeToParcel(parcel, flags)
        }
        // Writes a flag, then the count, then each element. An empty list gives 1, 0 and null
        // gives just 0, so the two cases stay distinct after reading.
        if (rels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rels.size)
            for (rel in rels) {
                rel.writeToParcel(parcel, flags)
            }
        }
        if (irrigation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            irrigation.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HydDevice> {
        override fun createFromParcel(parcel: Parcel): HydDevice {
            // These asserts match the writer, which only receives non-null duid and clientId
            // values.
            val duid = parcel.readString()!!
            val clientId = parcel.readString()!!
            val nickname = parcel.readString()
            var type: DeviceType? = null
            if (parcel.readInt() != 0) {
                // valueOf throws IllegalArgumentException if the stored name matches no DeviceType
                // constant.
                type = DeviceType.valueOf(parcel.readString()!!)
            }

            var location: HydLocation? = null
            if (parcel.readInt() != 0) {
                location = HydLocation.createFromParcel(parcel)
            }

            var connected: Boolean?
            val readInt = parcel.readInt()
            connected = if (readInt == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            val lastConnect = parcel.readString()

            var connectivity: Connectivity? = null
            if (parcel.readInt() != 0) {
                connectivity = Connectivity.createFromParcel(parcel)
            }

            var firmware: Firmware? = null
            if (parcel.readInt() != 0) {
                firmware = Firmware.CREATOR.createFromParcel(parcel)
            }

            var powerSource: PowerSource? = null
            if (parcel.readInt() != 0) {
                powerSource = PowerSource.valueOf(parcel.readString()!!)
            }

            var battery: Battery? = null
            if (parcel.readInt() != 0) {
                battery = Battery.createFromParcel(parcel)
            }

            var rels: ArrayList<Rels>? = null
            if (parcel.readInt() != 0) {
                // Reads exactly s elements in the order written. For example, a count of 2 calls
                // Rels.createFromParcel twice.
                rels = arrayListOf()
                val s = parcel.readInt()
                for (i in 0 until s) {
                    rels.add(Rels.createFromParcel(parcel))
                }
            }

            var irrigation: Irrigation? = null
            if (parcel.readInt() != 0) {
                irrigation = Irrigation.createFromParcel(parcel)
            }

            // Named arguments keep the mapping explicit even though the read order, not this
            // argument order, must match the writer.
            return HydDevice(
                duid = duid,
                clientId = clientId,
                nickname = nickname,
                type = type,
                location = location,
                connected = connected,
                lastConnect = lastConnect,
                connectivity = connectivity,
                firmware = firmware,
                powerSource = powerSource,
                battery = battery,
                rels = rels,
                irrigation = irrigation
            )
        }

        override fun newArray(size: Int): Array<HydDevice?> {
            return arrayOfNulls(size)
        }
    }
}
