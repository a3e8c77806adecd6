/*
 * Room entity for a device alert that also writes its own Parcelable form by hand. writeToParcel
 * and the companion CREATOR must handle the fields in the same order, with an int flag of 0 or 1
 * before each of the nullable state, callToAction and eventId. Small predicates classify the alert
 * by the upper-cased alertDeviceType, the title, hasActiveAlert and severity. The @Ignore fields
 * are neither stored by Room nor parcelled, so after unparcelling they hold their initial values.
 */
package com.brasaren.smartwater.base.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Entity
data class DeviceAlert(

    @PrimaryKey val id: String,

    val duid: String,

    val time: String,

    val severity: Severity,

    val nickname: String? = "",

    val state: State?,

    val text: String,

    val title: String? = "",

    val location: String?,

    @Embedded val callToAction: CallToAction?,

    val troubleshootingUri: String?,

    var dismiss: Boolean,

    var silence: Boolean,

    val alertDeviceType: String,

    val hasActiveAlert: Boolean = false,

    val eventId: Int?

) : Parcelable {
    /**
     * Starts as nickname, also after unparcelling, since it is not written to the parcel.
     */
    @Ignore var product: String? = this.nickname

    @Ignore var deviceType: String = ""

    @Ignore var isConnected = true

    /**
     * Case-insensitive, so "puk" also matches.
     */
    fun isPuk() = alertDeviceType.uppercase() == "PUK"

    fun isSeverityNotInfo() = severity != Severity.INFO

    fun isFlo() = alertDeviceType.uppercase() == "FLO"
    /**
     * Needs hasActiveAlert; e.g. an FLO alert with a null title and hasActiveAlert true gives
     * true, while a PUK one gives false.
     */
    fun containsActiveAlerts() =
        (!title.isNullOrEmpty() || isFlo()) && hasActiveAlert

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(duid)
        dest.writeString(time)
        dest.writeString(severity.name)
        dest.writeString(nickname)
        // A 0 marks null, so the reader skips the name read.
        if (state == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(state.name)
        }
        dest.writeString(text)
        dest.writeString(title)
        dest.writeString(location)
        if (callToAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Fields are written inline and read back by CallToAction.CREATOR at this same point.
            callToAction.writeToParcel(dest, flags)
        }
        dest.writeString(troubleshootingUri)
        dest.writeInt(if (dismiss) 1 else 0)
        dest.writeInt(if (silence) 1 else 0)
        dest.writeString(alertDeviceType)
        dest.writeInt(if (hasActiveAlert) 1 else 0)
        if (eventId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(eventId)
        }
    }

    @Parcelize
    data class AlertFeedback(
        val property: String? = "",

        val value: String? = ""
    ) : Parcelable

    companion object CREATOR : Parcelable.Creator<DeviceAlert> {
        override fun createFromParcel(parcel: Parcel): DeviceAlert {
            // Reads in writeToParcel's order; the !! reads and Severity.valueOf throw if a
            // required value is missing or unknown.
            return DeviceAlert(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Severity.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else State.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CallToAction.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeviceAlert?> {
            return arrayOfNulls(size)
        }
    }

}
