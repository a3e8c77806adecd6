/*
 * Carries the username, password, client credentials and grant type for an auth token request.
 */
package com.brasaren.smartwater.base.data.remote.flo

import com.google.gson.annotations.SerializedName

data class FloAuthTokenRequest (
    val username: String,

    val password: String,

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("client_secret")
    val clientSecret: String,

    @SerializedName("grant_type")
    val grantType: String
)
