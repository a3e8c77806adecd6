package com.brasaren.smartwater.base.data.model

/**
 * Only federatedIdentity and the timestamps are non-null; firstName and lastName default to empty,
 * not null.
 */
data class User(
    val federatedIdentity: String,
    val username: String?,
    val externalProviderId: String?,
    val identityProvider: String?,
    val firstName: String? = "",
    val lastName: String? = "",
    val photoUrl: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val defaultFaucet: String?,
    val defaultShower: String?,
    val units: String?,
    val phone: String?,
    val language: String?,
    val temperatureDefinitions: TemperatureDefinitions?
)
