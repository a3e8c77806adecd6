/*
 * Holds a properties reply: an optional error string plus a Result of device telemetry, Wi-Fi and
 * pairing fields, which Gson fills from the JSON keys given by SerializedName. Both types are
 * Parcelable. The outer class writes error and then lets Result append its own fields to the same
 * Parcel, and reading walks that stream in the same order. Result puts no separate marker in the
 * parcel, so the two halves must stay in step.
 */
package com.brasaren.smartwater.base.data.remote.flo.prov

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FloDetectorPropertiesResponse(
        val error: String?,
        val result: Result
) : Parcelable {
    /**
     * Reads error first, then hands the same parcel to Result(parcel), which takes the remaining
     * nineteen values; this order mirrors writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            Result(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // error is nullable; writeString accepts null, and readString returns it as null on the
        // way back.
        parcel.writeString(error)
        // Result is written inline rather than through writeParcelable, so no class name goes into
        // the parcel and the constructor can call Result(parcel) directly.
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Result(
            @SerializedName("telemetry_rssi")
            val telemetryRssi: Int,
            @SerializedName("device_id")
            val deviceId: String,
            @SerializedName("fw_name")
            val fwName: String,
            @SerializedName("telemetry_water")
            val telemetryWater: Boolean,
            @SerializedName("fw_version")
            val fwVersion: Int,
            @SerializedName("timer_wifi_ap_timeout")
            val timerWifiApTimeout: Int,
            @SerializedName("wifi_sta_mac")
            val wifiStaMac: String,
            @SerializedName("telemetry_battery_voltage")
            val telemetryBatteryVoltage: Double,
            @SerializedName("telemetry_humidity")
            val telemetryHumidity: Double,
            @SerializedName("serial_number")
            val serialNumber: String,
            @SerializedName("wifi_sta_ssid")
            val wifiStaSsid: String,
            @SerializedName("telemetry_temperature")
            val telemetryTemperature: Double,
            @SerializedName("reason")
            val reason: String,
            @SerializedName("button_click_count")
            val buttonClickCount: Int,
            @SerializedName("pairing_state")
            val pairingState: String,
            @SerializedName("wifi_sta_enc")
            val wifiStaEnc: String,
            @SerializedName("wifi_ap_ssid")
            val wifiApSsid: String,
            @SerializedName("led_pattern")
            val ledPattern: String,
            @SerializedName("beep_pattern")
            val beepPattern: String
    ) : Parcelable {
        // Each read must match the type and position of its write in writeToParcel. Swapping two
        // reads of the same type would silently mix fields, and a type mismatch would misalign
        // every later value. Every String here is non-null, so a null written for any of them
        // makes !! throw.
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(telemetryRssi)
            parcel.writeString(deviceId)
            parcel.writeString(fwName)
            // The Boolean travels as an Int: true goes out as 1, and the constructor's readInt()
            // != 0 turns 1 back into true and 0 into false.
            parcel.writeInt(if (telemetryWater) 1 else 0)
            parcel.writeInt(fwVersion)
            parcel.writeInt(timerWifiApTimeout)
            parcel.writeString(wifiStaMac)
            parcel.writeDouble(telemetryBatteryVoltage)
            parcel.writeDouble(telemetryHumidity)
            parcel.writeString(serialNumber)
            parcel.writeString(wifiStaSsid)
            parcel.writeDouble(telemetryTemperature)
            parcel.writeString(reason)
            parcel.writeInt(buttonClickCount)
            parcel.writeString(pairingState)
            parcel.writeString(wifiStaEnc)
            parcel.writeString(wifiApSsid)
            parcel.writeString(ledPattern)
            parcel.writeString(beepPattern)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * Lets Android rebuild a Result from a parcel that holds only its fields, as written
             * by writeToParcel.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result {
                    return Result(parcel)
                }

                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Used when the whole response passes through a Parcel; createFromParcel goes through the
         * secondary constructor above.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FloDetectorPropertiesResponse> {
            override fun createFromParcel(parcel: Parcel): FloDetectorPropertiesResponse {
                return FloDetectorPropertiesResponse(parcel)
            }

            override fun newArray(size: Int): Array<FloDetectorPropertiesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
