/*
 * Holds per-channel delivery settings read by Gson through the SerializedName keys; each channel
 * defaults to a new instance, though null is allowed.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryMedium(
    @SerializedName("userConfigurable") var userConfigurable: Boolean = false,
    @SerializedName("sms") var sms: Sms? = Sms(),
    @SerializedName("email") var email: Email? = Email(),
    @SerializedName("push") var push: Push? = Push(),
    @SerializedName("call") var call: Call? = Call()
) : Serializable
