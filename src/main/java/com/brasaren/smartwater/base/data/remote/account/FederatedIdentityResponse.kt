package com.brasaren.smartwater.base.data.remote.account

/**
 * id is the federated identity stored under FEDERATED_IDENTITY.
 */
data class FederatedIdentityResponse(
    val id: String
)
