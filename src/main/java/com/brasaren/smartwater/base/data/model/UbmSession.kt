/*
 * Wraps a single session key, named "session_key" in serialized JSON.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

data class UbmSession(
   @SerializedName("session_key")
   val sessionKey: String
)
