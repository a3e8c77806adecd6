/*
 * Kinds of watering session events, read by Gson from lowercase JSON names.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class SessionEvent {

    @SerializedName("water")
    WATER,

    @SerializedName("skip")
    SKIP,

    @SerializedName("soak")
    SOAK

}
