/*
 * Two-state enum, none or present, mapped by Gson through SerializedName.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class CrockBackup {
    @SerializedName("none")
    NONE,
    @SerializedName("present")
    PRESENT;
}
