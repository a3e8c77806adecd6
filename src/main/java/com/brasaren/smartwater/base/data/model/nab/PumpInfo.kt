/*
 * Carries optional main and backup pump details plus two flags, and turns them into an Android
 * Parcel and back. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them, or every later field is misread.
 */
package com.brasaren.smartwater.base.data.model.nab

import android.os.Parcel
import android.os.Parcelable

data class PumpInfo(
    val main: MainPumpInfo?,
    val backup: BackupPumpInfo?,
    val hasBackupPump: Boolean,
    val mainPumpDesignedToRunContinuously: Boolean
) : Parcelable {
    /**
     * Each nullable pump is preceded by an int marker: 0 means null, and any other value means the
     * pump object follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MainPumpInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() != 0) BackupPumpInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        main?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        backup?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Booleans are stored as ints, 1 for true and 0 for false, and any nonzero value is read
        // back as true.
        parcel.writeInt(if (hasBackupPump) 1 else 0)
        parcel.writeInt(if (mainPumpDesignedToRunContinuously) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PumpInfo> {
        override fun createFromParcel(parcel: Parcel): PumpInfo {
            return PumpInfo(parcel)
        }

        override fun newArray(size: Int): Array<PumpInfo?> {
            return arrayOfNulls(size)
        }
    }
}
