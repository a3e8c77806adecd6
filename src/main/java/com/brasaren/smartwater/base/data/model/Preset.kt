/*
 * Describes a preset as a Room row in the preset table, keyed by the uuid column, that can also be
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must mirror each other field by field. Strings are written directly, while each nullable number,
 * boolean, Amount or timestamp gets a leading int flag. toMap gives a keyed view of selected
 * fields, and end() builds a fixed placeholder preset.
 */
package com.brasaren.smartwater.base.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

@Entity(tableName = "preset")
data class Preset(
    @PrimaryKey @ColumnInfo(name = "uuid") val presetId: String,
    var federatedIdentity: String,
    val deviceType: String,
    val nickname: String,
    val temperature: String? = "coldest",
    val caseNumber: String? = "6",
    val flowRate: Int? = 100,
    val purge: Boolean? = false,
    val wait: Boolean? = false,
    val order: Int? = 0,
    @Embedded val amount: Amount? = null,
    val createdAt: Long? = -1L,
    val updatedAt: Long? = -1L,
    var locale: String? = Locale.getDefault().toString()
): Parcelable {

    /**
     * Room embeds this, so value, unit and display become columns of the preset table. It parcels
     * as a double followed by two strings, and reads them back in the same order.
     */
    data class Amount(
        val value: Double,
        val unit: String,
        val display: String
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(value)
            dest.writeString(unit)
            dest.writeString(display)
        }

        companion object CREATOR : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount {
                return Amount(
                    value = parcel.readDouble(),
                    unit = parcel.readString()!!,
                    display = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Amount?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each flagged field starts with
     * an int: 0 means null, and no value follows it. Any other flag means the next int or long
     * holds the value. Reading one field out of order would shift every later field.
     */
    class Creator : Parcelable.Creator<Preset> {
        override fun createFromParcel(parcel: Parcel): Preset {
            return Preset(
                presetId = parcel.readString()!!,
                federatedIdentity = parcel.readString()!!,
                deviceType = parcel.readString()!!,
                nickname = parcel.readString()!!,
                temperature = parcel.readString(),
                caseNumber = parcel.readString(),
                flowRate = if (parcel.readInt() == 0) { null } else { parcel.readInt() } ,
                purge = if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 } ,
                wait = if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 } ,
                order = if (parcel.readInt() == 0) { null } else { parcel.readInt() } ,
                amount = if (parcel.readInt() == 0) { null } else { Amount.CREATOR.createFromParcel(parcel) } ,
                createdAt = if (parcel.readInt() == 0) { null } else { parcel.readLong() } ,
                updatedAt = if (parcel.readInt() == 0) { null }else { parcel.readLong() } ,
                locale = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Preset?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds the Parcelable
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Preset> = Creator()

        /**
         * Builds a preset whose id and identity are both "END", with device type "VAK" and
         * nickname "Add Preset". Every other field takes its constructor default, including the
         * current default locale.
         */
        fun end(): Preset {
            return Preset(
                presetId =  "END",
                federatedIdentity = "END",
                deviceType = "VAK",
                nickname = "Add Preset"
            )
        }
    }


    /**
     * The map leaves out order, updatedAt and locale. A numeric temperature string becomes a
     * Double, so "38.5" maps to 38.5, while a non-numeric value such as "coldest" stays a String.
     */
    fun toMap(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>(
            "presetId" to presetId,
            "federatedIdentity" to federatedIdentity,
            "deviceType" to deviceType,
            "nickname" to nickname,
            "temperature" to (temperature?.toDoubleOrNull() ?: temperature),
            "caseNumber" to caseNumber,
            "flowRate" to flowRate,
            "purge" to purge,
            "wait" to wait,
            "amount" to amount,
            "createdAt" to createdAt
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(presetId)
        dest.writeString(federatedIdentity)
        dest.writeString(deviceType)
        dest.writeString(nickname)
        dest.writeString(temperature)
        dest.writeString(caseNumber)
        // For example, a flowRate of 100 writes 1 and then 100, while null writes only 0, which
        // Creator turns back into null.
        if (flowRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flowRate!!)
        }
        if (purge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the presence flag, the boolean itself goes as 1 for true or 0 for false.
            dest.writeInt(if(purge!!) 1 else 0)
        }
        if (wait == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(wait!!) 1 else 0)
        }
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order!!)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Amount fields go inline with no class header, which is why Creator calls
            // Amount.CREATOR directly.
            amount.writeToParcel(dest, flags)
        }
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdAt!!)
        }

        if (updatedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(updatedAt!!)
        }

        // The locale goes last, as a nullable string, matching the final read in Creator.
        dest.writeString(locale)
    }
}
