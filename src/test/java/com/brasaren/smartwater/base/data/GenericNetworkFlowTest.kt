/*
 * Collects the flows from GenericNetworkFlow into lists and checks their order and contents.
 * errorOf builds a 400 reply with a given body and keeps only the final item, so the error tests
 * see only how that body becomes an Error. saved records what saveCallResult receives, so tests
 * can check it gets the transformed value, and nothing when the body is empty.
 */
package com.brasaren.smartwater.base.data

import com.brasaren.smartwater.base.data.GenericNetworkFlow.Companion.UNKNOWN_ERROR_CODE
import com.brasaren.smartwater.base.data.GenericNetworkFlow.Companion.UNKNOWN_ERROR_MSG
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** Loading with the cached value, then one Success (transformed, saved first) or Error read from the reply. */
@RunWith(RobolectricTestRunner::class)
class GenericNetworkFlowTest {
    private val flow = GenericNetworkFlow(RuntimeEnvironment.getApplication())
    private val saved = mutableListOf<String>()

    private fun errorOf(body: String) = runBlocking {
        // A 400 reply carrying body as its error body; toList collects the whole flow and last
        // keeps the final emission.
        flow.getNetworkResult<String>({ Response.error(400, body.toResponseBody()) }).toList().last()
    }

    @Test
    fun successIsTransformedAndSavedAfterLoadingTheCachedValue() = runBlocking {
        // Loading carries the databaseQuery value. The reply 7 goes through
        // transformFromDomainType to become "n7", which is both saved and emitted.
        val results = flow.getNetworkBoundResourceResult<String, Int>(
            databaseQuery = { "cached" },
            networkApiCall = { Response.success(7) },
            transformFromDomainType = { "n$it" },
            saveCallResult = { saved += it },
        ).toList()

        assertEquals(listOf(NetworkResult.Loading("cached"), NetworkResult.Success("n7")), results)
        assertEquals(listOf("n7"), saved)
    }

    @Test
    fun successWithoutBodyIsEmptySuccessAndSavesNothing() = runBlocking {
        // Response.success(null) has no body, so the result is a Success with null data and
        // saveCallResult is never called.
        val results = flow.getNetworkResult<String>({ Response.success(null) }, { saved += it }).toList()

        assertEquals(NetworkResult.Success<String>(null), results.last())
        assertEquals(emptyList<String>(), saved)
    }

    @Test
    fun throwingCallIsErrorWithUnknownCode() = runBlocking {
        val results = flow.getNetworkResult<String>({ throw IOException("offline") }).toList()
        // The exception's message becomes the Error message. Loading carries null because
        // getNetworkResult is given no cached query.
        assertEquals(listOf(NetworkResult.Loading(null), NetworkResult.Error("offline", UNKNOWN_ERROR_CODE)), results)
    }

    @Test
    fun errorBodyGivesServerMessageAndCode() =
        assertEquals(NetworkResult.Error("bad pin", "E42"), errorOf("""{"message":"bad pin","code":"E42"}"""))

    @Test
    fun errorBodyThatIsNotJsonIsTheMessage() =
        assertEquals(NetworkResult.Error("gateway down", UNKNOWN_ERROR_CODE), errorOf("gateway down"))

    @Test
    fun errorBodyWithoutMessageGivesUnknownError() =
        assertEquals(NetworkResult.Error(UNKNOWN_ERROR_MSG, UNKNOWN_ERROR_CODE), errorOf("""{"code":"E1"}"""))
}
