/*
 * Session type values, with one constant read by Gson from "session".
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class SessionType {

    @SerializedName("session")
    SESSION

}
