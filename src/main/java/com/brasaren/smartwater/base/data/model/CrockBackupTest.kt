/*
 * Two-state enum, none or scheduled, serialized by Gson as those strings.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class CrockBackupTest {
    @SerializedName("none")
    NONE,
    @SerializedName("scheduled")
    SCHEDULED;
}
