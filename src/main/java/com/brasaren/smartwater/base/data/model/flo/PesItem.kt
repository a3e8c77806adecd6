/*
 * Defines a schedule entry and its nested repeat, daily and event-limit values. Each can be
 * flattened into an Android Parcel and rebuilt from one. Every type writes its fields in a fixed
 * order in writeToParcel, and its Parcel constructor reads them back in that same order. Nested
 * types are written inline inside the parent's stream. A nullable nested value is preceded by an
 * int presence flag, and booleans travel as 1 or 0 ints.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class PesItem(
    val id: String,
    var name: String,
    val mode: String,
    val startTime: String,
    val endTime: String,
    val repeat: Repeat?,
    val eventLimits: EventLimits,
    val shutoffDisabled: Boolean,
    val shutoffDelay: Int,
    val order: Int
): Parcelable {
    /**
     * Reads fields strictly in the order writeToParcel writes them, so a change to one side must
     * be mirrored on the other; a null string in the parcel makes the !! throw.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() == 0) null else Repeat.CREATOR.createFromParcel(source),
        EventLimits.CREATOR.createFromParcel(source),
        source.readInt() != 0,
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(mode)
        writeString(startTime)
        writeString(endTime)
        // Presence flag for the nullable repeat: when repeat is null only 0 is written, and the
        // constructor sees 0 and reads no Repeat bytes, keeping the later fields aligned.
        writeInt(if (repeat != null) 1 else 0)
        if (repeat != null)

            repeat.writeToParcel(dest,flags)
        // Non-null, so no flag precedes it; its three values sit directly in this parcel.
        eventLimits.writeToParcel(dest,flags)
        // Read back as readInt() != 0, so any nonzero int restores true.
        writeInt(if (shutoffDisabled) 1 else 0)
        writeInt(shutoffDelay)
        writeInt(order)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's parceling looks for the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PesItem> = object : Parcelable.Creator<PesItem> {
            override fun createFromParcel(source: Parcel): PesItem =
                PesItem(source)
            override fun newArray(size: Int): Array<PesItem?> = arrayOfNulls(size)
        }
    }

    data class Repeat(
        val daily: Daily?
    ): Parcelable {
        constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else Daily.CREATOR.createFromParcel(source)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Same presence-flag scheme as PesItem.repeat: a 0 on its own means no daily values
            // follow.
            writeInt(if (daily != null) 1 else 0)
            if (daily != null)
                daily.writeToParcel(dest,flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Repeat> = object : Parcelable.Creator<Repeat> {
                override fun createFromParcel(source: Parcel): Repeat =
                    Repeat(source)
                override fun newArray(size: Int): Array<Repeat?> = arrayOfNulls(size)
            }
        }

        data class Daily(
            val monday: Boolean,
            val tuesday: Boolean,
            val wednesday: Boolean,
            val thursday: Boolean,
            val friday: Boolean,
            val saturday: Boolean,
            val sunday: Boolean
        ): Parcelable {
            /**
             * Seven ints read Monday through Sunday, matching the write order; each nonzero value
             * becomes true.
             */
            constructor(source: Parcel) : this(
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(if (monday) 1 else 0)
                writeInt(if (tuesday) 1 else 0)
                writeInt(if (wednesday) 1 else 0)
                writeInt(if (thursday) 1 else 0)
                writeInt(if (friday) 1 else 0)
                writeInt(if (saturday) 1 else 0)
                writeInt(if (sunday) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Daily> = object : Parcelable.Creator<Daily> {
                    override fun createFromParcel(source: Parcel): Daily =
                        Daily(source)
                    override fun newArray(size: Int): Array<Daily?> = arrayOfNulls(size)
                }
            }
        }
    }

    data class EventLimits(
        val duration: Int,
        val volume: Double,
        val flowRate: Double
    ): Parcelable {
        /**
         * One int then two doubles, the exact order writeToParcel uses.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readDouble(),
            source.readDouble()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(duration)
            writeDouble(volume)
            writeDouble(flowRate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventLimits> = object : Parcelable.Creator<EventLimits> {
                override fun createFromParcel(source: Parcel): EventLimits =
                    EventLimits(source)
                override fun newArray(size: Int): Array<EventLimits?> = arrayOfNulls(size)
            }
        }

    }

}
