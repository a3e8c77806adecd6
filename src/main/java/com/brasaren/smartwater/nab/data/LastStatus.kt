/*
 * Lists the last test outcomes, which Gson maps from lowercase JSON strings.
 */
package com.brasaren.smartwater.nab.data

import com.google.gson.annotations.SerializedName

enum class LastStatus {
    @SerializedName("pass")
    PASS,

    @SerializedName("fail")
    FAIL,

    @SerializedName("none")
    NONE
}
