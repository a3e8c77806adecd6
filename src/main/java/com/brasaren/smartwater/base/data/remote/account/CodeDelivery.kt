/*
 * Pairs a delivery medium with the destination a code was sent to.
 */
package com.brasaren.smartwater.base.data.remote.account

data class CodeDelivery(
    val deliveryMedium: String,
    val destination: String
)
