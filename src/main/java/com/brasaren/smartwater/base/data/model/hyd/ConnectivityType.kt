/*
 * Connection kinds that Gson maps from the JSON strings unk, wifi and mobile.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class ConnectivityType {
    @SerializedName("unk")
    UNK,
    @SerializedName("wifi")
    WIFI,
    @SerializedName("mobile")
    MOBILE
}
