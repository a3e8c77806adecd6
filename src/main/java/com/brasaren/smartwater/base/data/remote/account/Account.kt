package com.brasaren.smartwater.base.data.remote.account

/**
 * The account a user belongs to; only its id is kept.
 */
data class Account(
    val id: String
)
