/*
 * Subclasses RestNetworkBoundResource with a MutableLiveData as its database and checks what
 * asLiveData emits until a value is no longer loading. Bound fixes both the shouldFetch answer and
 * the reply, counts createCall calls, and records saved items and onFetchFailed. From these, each
 * test can tell whether the network was used and what was written.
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

/** Cached value first, then the network result saved and read back; a failure keeps the cached value. */
@RunWith(RobolectricTestRunner::class)
class RestNetworkBoundResourceTest {

    private inner class Bound(val fetch: Boolean, val response: RestApiResponse<String>) :
        RestNetworkBoundResource<String, String>(AppExecutors()) {
        /**
         * Starts as "cached"; saveCallResult posts each saved value here, so the database then
         * serves it.
         */
        val db = MutableLiveData("cached")
        val saved = mutableListOf<String>()
        var calls = 0
        var failed = false
        /**
         * Posting to db means the final value is read back from the database rather than taken
         * from the reply.
         */
        override fun saveCallResult(item: String) { saved += item; db.postValue(item) }
        override fun shouldFetch(data: String?) = fetch
        override fun loadFromDb(): LiveData<String> = db
        // answers later, as the Retrofit adapter does
        override fun createCall(): LiveData<RestApiResponse<String>> {
            // Counted so the no-fetch test can check that the network is never called.
            calls++
            return MutableLiveData<RestApiResponse<String>>().apply { postValue(response) }
        }
        override fun onFetchFailed() { failed = true }
    }

    /**
     * Observes until the latest value is not LOADING and returns every value seen, in order.
     */
    private fun Bound.values() = asLiveData().observeUntil { it.last().status != Status.LOADING }

    @Test
    fun cachedDataIsServedWithoutCallWhenNoFetchIsNeeded() {
        val bound = Bound(fetch = false, response = RestApiEmptyResponse())
        // With shouldFetch false, the cached value arrives as success and createCall is never
        // made.
        assertEquals(Resource.success("cached"), bound.values().last())
        assertEquals(0, bound.calls)
    }

    @Test
    fun fetchedDataIsSavedAndReadBackFromTheDatabase() {
        // The cast gives the null second argument its String? type.
        val bound = Bound(fetch = true, response = RestApiSuccessResponse("fresh", null as String?))
        val values = bound.values()
        // The cached value is shown as loading while the fetch runs.
        assertTrue(values.toString(), Resource.loading("cached") in values)
        assertEquals(Resource.success("fresh"), values.last())
        assertEquals(listOf("fresh"), bound.saved)
    }

    @Test
    fun emptyResponseServesTheDatabaseUnchanged() {
        val bound = Bound(fetch = true, response = RestApiEmptyResponse())
        // An empty reply saves nothing and ends with the cached value as success.
        assertEquals(Resource.success("cached"), bound.values().last())
        assertTrue(bound.saved.isEmpty())
    }

    @Test
    fun failedFetchGivesErrorWithCachedData() {
        val bound = Bound(fetch = true, response = RestApiErrorResponse("down"))
        // An error reply keeps the cached value as the error's data alongside the reply's message,
        // and calls onFetchFailed.
        assertEquals(Resource.error("down", "cached"), bound.values().last())
        assertTrue(bound.failed)
    }
}
