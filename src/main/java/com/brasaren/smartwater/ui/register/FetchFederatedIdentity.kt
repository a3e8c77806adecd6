/*
 * Passes an ID token to the repository to get its federated identity.
 */
package com.brasaren.smartwater.ui.register

suspend fun RegisterViewModel.fetchFederatedIdentity(idToken: String) =
    registerRepository.getFederatedIdentity(idToken)
