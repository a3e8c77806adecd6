/*
 * Sign-in payload for a federated identity; only federatedIdentity is readable from Kotlin, and
 * the other properties are private.
 */
package com.brasaren.smartwater.base.data.remote

data class AuthRequest(
    private val username: String?,
    val federatedIdentity: String,
    private val identityProvider: String,
    private val externalProviderId: String,
    private val locale: String,
    private val firstName: String?,
    private val lastName: String?,
    private val photoUrl: String?
)
