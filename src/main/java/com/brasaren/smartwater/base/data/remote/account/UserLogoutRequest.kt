/*
 * Holds a refresh token, which Gson reads and writes under the refresh_token JSON key.
 */
package com.brasaren.smartwater.base.data.remote.account

import com.google.gson.annotations.SerializedName

data class UserLogoutRequest(
        @SerializedName("refresh_token")
        val refreshToken: String
)
