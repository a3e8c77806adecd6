/*
 * Token response holding only the expiry value exp.
 */
package com.brasaren.smartwater.base.data.model

data class AccessTokenResponse(
    val exp: Long
)
