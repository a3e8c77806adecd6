/*
 * Carries one alert's details as a Parcelable so they can be passed between Android components.
 * The Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 * CREATOR rebuilds instances through that constructor.
 */
package com.brasaren.smartwater.ui.alerts.model

import android.os.Parcel
import android.os.Parcelable
import com.brasaren.smartwater.base.data.model.Severity
import com.brasaren.smartwater.base.data.model.flo.FloAlarmUserActions

data class AlertSnoozeArgs(
    val alertType: Severity,
    val deviceNickname: String,
    val deviceId: String,
    val eventId: Int,
    val alertId: String,
    val userActions: FloAlarmUserActions,
    val deviceType: String
): Parcelable {
    /**
     * True only when alertType is CRITICAL. It is computed on each access, so it is never written
     * to the parcel.
     */
    val isCriticalAlert : Boolean
        get() = alertType == Severity.CRITICAL

    /**
     * Reads the seven fields in writeToParcel's order. A null string or an unknown severity name
     * throws instead of yielding a partial object.
     */
    constructor(parcel: Parcel) : this(
        Severity.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(AlertSnoozeArgs::class.java.classLoader)!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertType.name)
        parcel.writeString(deviceNickname)
        parcel.writeString(deviceId)
        parcel.writeInt(eventId)
        parcel.writeString(alertId)
        parcel.writeParcelable(userActions, flags)
        parcel.writeString(deviceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertSnoozeArgs> {
        override fun createFromParcel(parcel: Parcel): AlertSnoozeArgs {
            return AlertSnoozeArgs(parcel)
        }

        override fun newArray(size: Int): Array<AlertSnoozeArgs?> {
            return arrayOfNulls(size)
        }
    }

}
