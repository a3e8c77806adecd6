/*
 * Token set read from JSON, with Gson's SerializedName mapping each snake_case key onto its
 * property.
 */
package com.brasaren.smartwater.base.data.remote.account

import com.google.gson.annotations.SerializedName

/**
 * Gson skips transient createTime in both directions; it defaults to construction time in
 * milliseconds.
 */
data class Token(
    @SerializedName("id_token")
    val idToken: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("expires_in")
    val expiresIn: String,
    @Transient
    val createTime: Long = System.currentTimeMillis()
)
