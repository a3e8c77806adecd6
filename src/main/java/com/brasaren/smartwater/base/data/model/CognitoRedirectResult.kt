/*
 * Holds access, refresh and id tokens plus token_type and expires_in.
 */
package com.brasaren.smartwater.base.data.model

data class CognitoRedirectResult(
    val access_token : String,
    val refresh_token : String,
    val id_token : String,
    val token_type : String,
    val expires_in : Int
)
