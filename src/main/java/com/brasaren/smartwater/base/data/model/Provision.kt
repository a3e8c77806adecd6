/*
 * Immutable provisioning record; every field except the integer id, including purchase date and
 * birth year, is a plain string.
 */
package com.brasaren.smartwater.base.data.model

data class Provision(
    val id: Int,
    val federatedIdentity: String,
    val deviceType: String,
    val serialNumber: String,
    val fullName: String,
    val emailAddress: String,
    val zipCode: String,
    val purchaseDate: String,
    val birthYear: String,
    val nickname: String,
    val location: String,
    val room: String,
)
