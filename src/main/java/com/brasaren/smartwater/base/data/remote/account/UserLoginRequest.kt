/*
 * Login body in which Gson renames grantType and clientId to the snake_case JSON keys grant_type
 * and client_id; clientId may be null.
 */
package com.brasaren.smartwater.base.data.remote.account

import com.google.gson.annotations.SerializedName

data class UserLoginRequest(
        val username: String,
        val password: String,
        @SerializedName("grant_type")
        val grantType: String, // password
        @SerializedName("client_id")
        val clientId: String?
)
