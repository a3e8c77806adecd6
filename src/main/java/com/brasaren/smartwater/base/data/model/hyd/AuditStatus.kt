/*
 * Audit state values that Gson maps from the lowercase JSON strings given in each SerializedName.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class AuditStatus {
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("normal")
    NORMAL,
    @SerializedName("noaudit")
    NOAUDIT,
    @SerializedName("fault")
    FAULT
}
