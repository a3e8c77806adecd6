/*
 * Refreshes the access token when OkHttp reports an authentication challenge, and returns the
 * failed request with a new Bearer header so it can be retried. A refresh happens only for
 * requests that already carried a Bearer header and are not sent to the excluded gateway address.
 * The refresh blocks the calling OkHttp thread. During it, the stored refresh token is read, the
 * token endpoint is called, and the new access token is saved in DataStore.
 */
package com.brasaren.smartwater.base.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.getRefreshToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class MoenAuthenticator @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val registrationApiService: RegistrationApiService
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // The count includes this response, so a third consecutive challenge returns null and
        // OkHttp stops retrying.
        if (getResponseCount(response) >= RETRY_LIMIT) return null
        return if (shouldAuthenticate(response)) {
            runBlocking {
                // A missing refresh token or an empty response body returns null, which ends the
                // retry.
                val refreshToken = dataStore.getRefreshToken() ?: return@runBlocking null
                val newAccessToken = registrationApiService.getAccessToken(
                    RefreshTokenRequest("refresh_token", CLIENT_ID, refreshToken)
                ).body() ?: return@runBlocking null
                dataStore.edit { preferences ->
                    preferences[ACCESS_TOKEN] = newAccessToken.token.accessToken
                }
                response.request.newBuilder()
                    .header("Authorization", "Bearer ${newAccessToken.token.accessToken}")
                    .build()
            }
        } else null
    }

    private fun shouldAuthenticate(response: Response): Boolean = (
            !response.request.url.toString().contains("https://api-gw.water-gateway.example") &&
                    response.request.header("Authorization")?.startsWith("Bearer") == true)

    private fun getResponseCount(response: Response): Int =
        generateSequence(response) { it.priorResponse }.count()

    companion object {
        private const val RETRY_LIMIT = 3
    }
}
