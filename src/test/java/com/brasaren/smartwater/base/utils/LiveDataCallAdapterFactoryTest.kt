/*
 * Builds a Retrofit FloApiService with LiveDataCallAdapterFactory and Gson, whose OkHttp client
 * sends every request to MockWebServer as a proxy. The base URL is never reached: puckDisconnect's
 * request goes to the server, and the test reads it back there. Each test enqueues one reply
 * before making the call, since MockWebServer answers requests in queue order.
 */
package com.brasaren.smartwater.base.utils

import com.brasaren.smartwater.base.api.ApiErrorResponse
import com.brasaren.smartwater.base.api.ApiSuccessResponse
import com.brasaren.smartwater.base.api.FloApiService
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A LiveData<ApiResponse<T>> call to the puck's fixed address, served here through a proxy. */
@RunWith(RobolectricTestRunner::class)
class LiveDataCallAdapterFactoryTest {
    private val server = MockWebServer()
    private val service = Retrofit.Builder().baseUrl("https://example.invalid/")
        .client(OkHttpClient.Builder().proxy(server.toProxyAddress()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory()).build()
        .create(FloApiService::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun successCarriesTheBody() {
        server.enqueue(MockResponse().setBody("""{"ok":true}"""))

        // A 200 reply with a JSON body gives an ApiSuccessResponse whose body is read as a JSON
        // object.
        val response = service.puckDisconnect().awaitValue() as ApiSuccessResponse

        assertEquals(true, response.body.get("ok").asBoolean)
        // Through a proxy, the request line holds the absolute URL. Its second field is therefore
        // the full address the call targets, which is not under the base URL.
        assertEquals("http://192.168.4.1/puck/v1/disconnect", server.takeRequest().requestLine.split(" ")[1])
    }

    @Test
    fun errorCarriesTheErrorBody() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("bad"))
        // A 400 reply gives an ApiErrorResponse whose message is the raw error body.
        assertEquals("bad", (service.puckDisconnect().awaitValue() as ApiErrorResponse).errorMessage)
    }
}
