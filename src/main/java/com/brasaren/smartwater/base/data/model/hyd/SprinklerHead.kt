/*
 * Enumerates the sprinkler head kinds. Gson reads and writes each constant by its lowercase
 * serialized name, and each constant carries an Android string resource id for its label in type.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.R

enum class SprinklerHead(val type:Int) {
    @SerializedName("unknown")
    UNKNOWN(R.string.unknown),
    @SerializedName("dripline")
    DRIPLINE(R.string.dripline),
    @SerializedName("emitter")
    EMITTER(R.string.emitter),
    @SerializedName("bubbler")
    BUBBLER(R.string.bubbler),
    @SerializedName("mister")
    MISTER(R.string.mister),
    @SerializedName("spray")
    SPRAY(R.string.spray),
    @SerializedName("rotary")
    ROTARY(R.string.spray_rotary),
    @SerializedName("rotor")
    ROTOR(R.string.rotor)
}
