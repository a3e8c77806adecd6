/*
 * Saves sign-in tokens into a Preferences DataStore, mirroring the access token into
 * SharedPreferences, decodes the payload of an ID token into a JwtTokenResponse, and passes that
 * ID token with its issuer host to CognitoRepository. storeTokenValues reads the stored refresh
 * token before writing, so an existing one is replaced only through saveCognitoRefreshToken.
 */
package com.brasaren.smartwater.utils

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.brasaren.smartwater.base.data.remote.account.JwtTokenResponse
import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.data.repositories.CognitoRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.CREATED_TIME
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN
import com.brasaren.smartwater.base.extensions.accessToken
import com.brasaren.smartwater.ui.login.ID_TOKEN
import java.util.Base64
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class CredentialsUtil @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val sharedPreferences: SharedPreferences,
    internal val cognitoRepository: CognitoRepository
) {

    suspend fun storeTokenValues(token: Token) {
        // Each value goes through its own edit call, in order: access token, ID token, refresh
        // token when allowed, then created time.
        dataStore.edit { preferences ->
            preferences[ACCESS_TOKEN] = token.accessToken
        }
        sharedPreferences.accessToken = token.accessToken
        dataStore.edit { preferences ->
            preferences[ID_TOKEN] = token.idToken
        }

        // An already stored refresh token is kept
        if (getRefreshToken() == null && token.refreshToken != null) {
            dataStore.edit { preferences ->
                preferences[REFRESH_TOKEN] = token.refreshToken!!
            }
        }
        dataStore.edit { preferences ->
            preferences[CREATED_TIME] = token.createTime
        }
    }

    /**
     * Reads one snapshot of the preferences; yields null when no refresh token key is stored.
     */
    private suspend fun getRefreshToken() = dataStore.data.map {
        it[REFRESH_TOKEN]
    }.firstOrNull()

    suspend fun saveCognitoRefreshToken(token: String) {
        dataStore.edit { preferences ->
            preferences[REFRESH_TOKEN] = token
        }
    }

    // Decodes the payload section of the JWT
    fun getJwtResponse(idToken: String): JwtTokenResponse? {
        // For "a.b.c" the sections are ["a","b","c"] and only "b", the payload, is decoded; a
        // string without a dot returns null.
        val sections = idToken.split(".")

        if (sections.size > 1) {
            val decoder = Base64.getUrlDecoder()
            // The URL decoder throws IllegalArgumentException on characters outside the URL-safe
            // Base64 alphabet; padding is optional.
            val decodedString = String(decoder.decode(sections[1]), charset("UTF-8"))
            return Gson().fromJson(decodedString, JwtTokenResponse::class.java)
        }

        return null
    }

    suspend fun loginWithCognito(idToken: String, jwtResponse: JwtTokenResponse) {
        withContext(Dispatchers.IO) {
            val providerName = jwtResponse.iss?.removePrefix("https://") ?: return@withContext null
            return@withContext cognitoRepository.loginWithCognito(providerName, idToken)
        }
    }
}
