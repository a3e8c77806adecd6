/*
 * Checks the location view model without any screen. A HomeGraph is built from the standIn and a
 * fresh account, and the test calls create on the model. It then reads the result back three ways:
 * the locations LiveData, the locationDao and the selected location in dataStore.
 */
package com.brasaren.smartwater.home

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.utils.awaitValue
import com.brasaren.smartwater.standin.StandIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** List locations; a new one becomes the selected (add, edit, remove, the nickname rule and the limit: LocationStartTest; switching: HomeStartTest). */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    private val standIn = StandIn.start()
    private val graph = HomeGraph(standIn, standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee"))
    private val vm = graph.locations()

    @After
    fun tearDown() = standIn.shutdown()

    /**
     * Blocks until the flow emits its first value other than Loading; a flow that ends without one
     * makes first throw.
     */
    private fun <T> result(call: suspend () -> Flow<NetworkResult<T>>) = runBlocking { call().first { it !is NetworkResult.Loading } }

    private fun listed() = vm.also { it.fetchLocations() }.locations.awaitValue().map { it.nickname }

    @Test
    fun addedLocationIsListedStoredAndSelected() {
        // The cast fails the test if create answers anything but Success.
        val created = result { vm.create("Cabin", "12345", "America/Chicago") } as NetworkResult.Success
        assertEquals("Cabin", created.data!!.nickname)
        assertEquals(listOf("Cabin"), listed())
        assertEquals("Cabin", graph.locationDao.getLocations().single().nickname)
        // The new location's id must be the one stored as selected.
        assertEquals(created.data!!.locationId, runBlocking { graph.dataStore.getSelectedLocation() })
    }

}
