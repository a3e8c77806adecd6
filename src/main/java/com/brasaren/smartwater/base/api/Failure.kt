/*
 * Pairs a boolean status with a message text.
 */
package com.brasaren.smartwater.base.api

data class Failure(
    val status: Boolean,
    val message: String
)
