/*
 * Carries a mobile phone number as the body of a user request.
 */
package com.brasaren.smartwater.base.data.model.flo

data class FloUserRequest(
    val phoneMobile: String
)
