/*
 * Links a soil sensor's duid to its parent device and client for provisioning, is serialized with
 * parent_duid as the JSON key, and can be passed in Android Parcels.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SoilSensorProvisionBody(
    val duid: String,

    @SerializedName("parent_duid")
    val parentDuid: String,

    val clientId: String
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; a null string throws on
     * the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duid)
        parcel.writeString(parentDuid)
        parcel.writeString(clientId)
    }

    /**
     * Returns 0 because the body holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SoilSensorProvisionBody> {
            override fun createFromParcel(parcel: Parcel): SoilSensorProvisionBody {
                return SoilSensorProvisionBody(parcel)
            }

            override fun newArray(size: Int): Array<SoilSensorProvisionBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
