/*
 * Lists backup states; Gson reads and writes each constant as the lowercase string in its
 * SerializedName annotation.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class BackupState{
    @SerializedName("na")
    NA,
    @SerializedName("operational")
    OPERATIONAL,
    @SerializedName("failed")
    FAILED,
    @SerializedName("lagging")
    LAGGING,
    @SerializedName("overwhelmed")
    OVERWHELMED,
    @SerializedName("unknown")
     UNKNOWN;
}
