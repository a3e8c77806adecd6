/*
 * Carries the name, contact details, country and password for creating an account; setMissing is
 * false unless a caller passes it.
 */
package com.brasaren.smartwater.base.data.remote.account

data class CreateFloAccountRequest(
    val firstName: String,
    val lastName: String,
    val phone: String,
    val email: String,
    val country: String,
    val password: String,
    val setMissing: Boolean = false
)
