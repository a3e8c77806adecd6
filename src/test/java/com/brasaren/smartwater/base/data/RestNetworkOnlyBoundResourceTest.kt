/*
 * Subclasses RestNetworkOnlyBoundResource in two ways over the same Map reply type. AsIs keeps the
 * Map as the result, while AsJson asks for a String result. Both answer createCall with a LiveData
 * that already holds the reply, and tests collect asLiveData until a value is no longer loading.
 */
package com.brasaren.smartwater.base.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RestApiEmptyResponse
import com.brasaren.smartwater.base.api.RestApiErrorResponse
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.api.RestApiSuccessResponse
import com.brasaren.smartwater.base.utils.observeUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loading, then the body, nothing, or the error message; a String result gets a non-String body as JSON. */
@RunWith(RobolectricTestRunner::class)
class RestNetworkOnlyBoundResourceTest {
    private val executors = AppExecutors()
    /**
     * Shared by the test instance and set only by AsJson, since AsIs does not override
     * onFetchFailed.
     */
    private var failed = false

    private inner class AsJson(val response: RestApiResponse<Map<String, Int>>) :
        RestNetworkOnlyBoundResource<String, Map<String, Int>>(executors) {
        /**
         * The reply is present from the start rather than posted later.
         */
        override fun createCall(): LiveData<RestApiResponse<Map<String, Int>>> = MutableLiveData(response)
        override fun onFetchFailed() { failed = true }
    }

    private inner class AsIs(val response: RestApiResponse<Map<String, Int>>) :
        RestNetworkOnlyBoundResource<Map<String, Int>, Map<String, Int>>(executors) {
        override fun createCall(): LiveData<RestApiResponse<Map<String, Int>>> = MutableLiveData(response)
    }

    private fun <T> LiveData<Resource<T>>.values() = observeUntil { it.last().status != Status.LOADING }

    @Test
    fun startsLoadingAndEndsWithTheBody() {
        val values = AsIs(RestApiSuccessResponse(mapOf("a" to 1), null as String?)).asLiveData().values()
        // The first value is loading with no data, as there is no database to read.
        assertEquals(Resource.loading(null), values.first())
        assertEquals(Resource.success(mapOf("a" to 1)), values.last())
    }

    @Test
    fun stringResultGetsTheBodyAsJson() {
        val values = AsJson(RestApiSuccessResponse(mapOf("a" to 1), null as String?)).asLiveData().values()
        // With a String result, the Map {a=1} comes out as the JSON text {"a":1}.
        assertEquals(Resource.success("""{"a":1}"""), values.last())
    }

    @Test
    fun emptyResponseIsSuccessWithoutData() {
        // An empty reply ends as success with null data.
        assertEquals(Resource.success(null), AsIs(RestApiEmptyResponse()).asLiveData().values().last())
    }

    @Test
    fun errorCarriesTheMessage() {
        // An error ends with the reply's message and no data, and onFetchFailed is called.
        assertEquals(Resource.error("down", null), AsJson(RestApiErrorResponse("down")).asLiveData().values().last())
        assertTrue(failed)
    }
}
