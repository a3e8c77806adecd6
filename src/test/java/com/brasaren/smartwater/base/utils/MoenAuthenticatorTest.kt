/*
 * Drives an OkHttp client whose only authenticator is the class under test against a
 * MockWebServer, with the Retrofit RegistrationApiService for its refresh calls bound to the same
 * server. Each test queues responses in the exact order the client will consume them. The request
 * count and takeRequest() then show which calls the authenticator made and in what order: the
 * original request, the token refresh, the retry. The preference store holds an old access token
 * and a refresh token from the start, so a successful refresh can be seen replacing the stored
 * one.
 */
package com.brasaren.smartwater.base.utils

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN
import com.brasaren.smartwater.base.extensions.getAccessToken
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A 401 on a Bearer request refreshes the access token and retries; anything else hands the 401 back. */
@RunWith(RobolectricTestRunner::class)
class MoenAuthenticatorTest {
    /**
     * One server plays both the protected endpoint and the token endpoint, so each test's queue
     * order decides which call gets which response.
     */
    private val server = MockWebServer()
    /**
     * Backed by a file named auth in the Robolectric application's files; init writes both tokens
     * into it before any test method runs.
     */
    private val store = PreferenceDataStoreFactory.create {
        RuntimeEnvironment.getApplication().preferencesDataStoreFile("auth")
    }
    /**
     * The refresh API shares the server root, so its token call (path /oauth2/token) lands in the
     * same queue as the protected calls.
     */
    private val api = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(RegistrationApiService::class.java)
    private val authenticator = MoenAuthenticator(store, api)
    /**
     * OkHttp calls the authenticator after a 401; the request it returns is sent as a retry, while
     * null hands the 401 back to the caller.
     */
    private val client = OkHttpClient.Builder().authenticator(authenticator).build()

    /**
     * Refresh response: the access token becomes new and the refresh token r2, with expires_in
     * given as a string.
     */
    private val tokenJson = """{"token":{"id_token":"i","access_token":"new","token_type":"Bearer",""" +
            """"refresh_token":"r2","expires_in":"3600"}}"""

    /**
     * JUnit builds one instance per test method, so every test starts with old and r1 stored; old
     * is also what call() sends by default.
     */
    init {
        runBlocking { store.edit { it[ACCESS_TOKEN] = "old"; it[REFRESH_TOKEN] = "r1" } }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Returns only the final status, after any retries the authenticator made; use closes the
     * response body.
     */
    private fun call(auth: String? = "Bearer old"): Int {
        val request = Request.Builder().url(server.url("/users/me"))
        if (auth != null) request.header("Authorization", auth)
        return client.newCall(request.build()).execute().use { it.code }
    }

    @Test
    fun unauthorizedBearerRequestIsRetriedWithTheRefreshedTokenWhichIsStored() {
        // Queue order: the protected call fails, the refresh succeeds, the retried call gets an
        // empty 200.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody(tokenJson))
        server.enqueue(MockResponse().setBody("{}"))

        assertEquals(200, call())

        // takeRequest reads requests in arrival order: the original with the old token, then a
        // refresh carrying grant_type refresh_token with the stored r1, then the retry with the
        // new token.
        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/oauth2/token", refresh.path)
        val body = refresh.body.readUtf8()
        assertTrue(body, body.contains("\"grant_type\":\"refresh_token\"") && body.contains("\"refresh_token\":\"r1\""))
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        assertEquals("new", runBlocking { store.getAccessToken() })
    }

    @Test
    fun failedRefreshHandsThe401ToTheCaller() {
        // The refresh answers 400, so the caller sees the first 401 after only two requests, and
        // the stored token stays old.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant"}"""))

        assertEquals(401, call())
        assertEquals(2, server.requestCount)
        assertEquals("old", runBlocking { store.getAccessToken() })
    }

    @Test
    fun aRequestIsRetriedAtMostTwice() {
        // Counting 401, refresh, 401, refresh, 401 gives 5 requests; the third 401 comes back
        // without a third refresh.
        repeat(2) {
            server.enqueue(MockResponse().setResponseCode(401))
            server.enqueue(MockResponse().setBody(tokenJson))
        }
        server.enqueue(MockResponse().setResponseCode(401))

        assertEquals(401, call())
        assertEquals(5, server.requestCount)
    }

    @Test
    fun requestWithoutBearerTokenIsNotRefreshed() {
        // With no Authorization header, the single 401 is returned as is and no refresh request
        // follows.
        server.enqueue(MockResponse().setResponseCode(401))

        assertEquals(401, call(auth = null))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun gatewayRequestIsNotRefreshed() {
        // The request is only built, never sent; authenticate is called directly with a hand-made
        // 401 and a null route.
        val request = Request.Builder().url("https://api-gw.water-gateway.example/v1/x")
            .header("Authorization", "Bearer old").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
            .code(401).message("Unauthorized").build()

        // A null result means no retry, and a request count of 0 shows no refresh was tried for
        // this host.
        assertNull(authenticator.authenticate(null, response))
        assertEquals(0, server.requestCount)
    }
}
