/*
 * Carries name, email, password and locale for account creation; setMissing defaults to true.
 */
package com.brasaren.smartwater.base.data.remote.flo

data class FloCreateRequest (
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val locale: String,
    val setMissing: Boolean = true
)
