/*
 * Refresh request body whose properties Gson writes under the snake_case keys grant_type,
 * client_id and refresh_token.
 */
package com.brasaren.smartwater.base.data.remote.account

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("refresh_token") val refreshToken: String
)
