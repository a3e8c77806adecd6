/*
 * Describes a user by id, confirmation flag, delivery medium code and an optional Account.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserInfo(
        val id: String,
        val confirmed: Boolean, // true, false
        val codeDeliveryMedium: String, // S,E
        val account: Account?
)
