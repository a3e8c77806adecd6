/*
 * Exchanges an external provider's login token for a Cognito identity ID through the injected
 * caching credentials provider, and returns an empty string if any step throws.
 */
package com.brasaren.smartwater.base.data.repositories

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import javax.inject.Inject
import timber.log.Timber

class CognitoRepository @Inject constructor(
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider
) {

    suspend fun loginWithCognito(provider: String, token: String): String {
        return try {
            cognitoCachingCredentialsProvider.run {
                // Clearing the cached identity and credentials before setting a one-entry logins
                // map makes refresh() resolve them for this token alone.
                clear()
                clearCredentials()
                withLogins(mapOf(provider to token))
                refresh()
            }
            // A null identity ID becomes an empty string, the same value returned on failure.
            cognitoCachingCredentialsProvider.identityId.orEmpty().also {
                Timber.d("loginWithCognito *********************** $it")
            }
        } catch (e: Exception) {
            Timber.e("cognitoCachingCredentialsProviderError *********************** ${e.message}")
            ""
        }
    }
}
