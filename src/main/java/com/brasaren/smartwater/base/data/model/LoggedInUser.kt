/*
 * Holds a signed-in user's username, federated identity and external provider ID as one immutable
 * value.
 */
package com.brasaren.smartwater.base.data.model

data class LoggedInUser(
    val username: String,
    val federatedIdentity: String,
    val externalProviderId: String
)
