package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

/**
 * 用户身份令牌
 */
data class FloOauthToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("issued_at") val issuedAt: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("user_id") val userId: String
)
