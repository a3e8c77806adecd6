/*
 * Three crock states mapped by Gson via SerializedName; NORMAL_Nobcktst travels as
 * normal_nobcktst.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class CrockState  {
    @SerializedName("uninstalled")
    UNINSTALLED,
    @SerializedName("normal")
    NORMAL,
    @SerializedName("normal_nobcktst")
    NORMAL_Nobcktst;
}
