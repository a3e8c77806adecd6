/*
 * Checks how RestLiveDataCallAdapterFactory turns a Retrofit call into a LiveData of
 * RestApiResponse. It serves canned MockWebServer responses to LambdaSessionApiService and reads
 * the first value the LiveData emits. Each HTTP outcome maps to one subclass: a body gives
 * RestApiSuccessResponse, with the next page read from the link header. A 204 gives
 * RestApiEmptyResponse, and an error status or a dropped connection gives RestApiErrorResponse.
 * The last test checks that a LiveData whose element type is not the response wrapper is refused
 * when the call is made.
 */
package com.brasaren.smartwater.base.utils

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.api.LambdaSessionApiService
import com.brasaren.smartwater.base.api.RestApiEmptyResponse
import com.brasaren.smartwater.base.api.RestApiErrorResponse
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.api.RestApiSuccessResponse
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.SessionRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** A LiveData<RestApiResponse<T>> service call on a real HTTP exchange. */
@RunWith(RobolectricTestRunner::class)
class RestLiveDataCallAdapterFactoryTest {
    private val server = MockWebServer()
    /**
     * The factory sits beside the Gson converter, so a method returning LiveData goes through it
     * while the body is still parsed by Gson.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RestLiveDataCallAdapterFactory()).build()
    private val service = retrofit.create(LambdaSessionApiService::class.java)

    @After
    fun tearDown() = server.shutdown()

    /**
     * awaitValue idles the main looper until the LiveData's first emission, so each test sees
     * exactly one response; if nothing comes within 5 s, first() throws.
     */
    private fun call() = service.get("Bearer t", LambdaRequest(fn = "f", body = SessionRequest("c", 10))).awaitValue()

    @Test
    fun successCarriesBodyAndNextPageFromLinkHeader() {
        // The link header's next URL carries page=3, which the success response exposes as
        // nextPage 3.
        server.enqueue(MockResponse().setBody("""{"a":1}""").setHeader("link", "</invoker?page=3>; rel=\"next\""))

        val response = call() as RestApiSuccessResponse

        assertEquals(1, response.body.get("a").asInt)
        assertEquals(3, response.nextPage)
        // The request itself reached /invoker.
        assertEquals("/invoker", server.takeRequest().path)
    }

    @Test
    fun noContentIsEmpty() {
        server.enqueue(MockResponse().setResponseCode(204))
        assertTrue(call() is RestApiEmptyResponse)
    }

    @Test
    fun errorCarriesTheErrorBody() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("boom"))
        assertEquals("boom", (call() as RestApiErrorResponse).errorMessage)
    }

    @Test
    fun errorWithoutBodyCarriesTheStatusMessage() {
        // With no body, the 503 falls back to the reason phrase of its status line, here Busy.
        server.enqueue(MockResponse().setResponseCode(503).setStatus("HTTP/1.1 503 Busy"))
        assertEquals("Busy", (call() as RestApiErrorResponse).errorMessage)
    }

    @Test
    fun networkFailureIsAnError() {
        // The connection drops before any response, so the adapter sees a failure rather than a
        // status code.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertTrue(call() is RestApiErrorResponse)
    }

    /**
     * A service whose LiveData element is a plain String instead of RestApiResponse.
     */
    interface Unwrapped {
        @GET("x")
        fun get(): LiveData<String>
    }

    @Test
    fun liveDataOfAnotherTypeIsRejected() {
        // Retrofit wraps the factory's exception when building the adapter, so the message is read
        // from the cause.
        val error = assertThrows(IllegalArgumentException::class.java) { retrofit.create(Unwrapped::class.java).get() }
        assertEquals("type must be a resource", error.cause?.message)
    }
}
