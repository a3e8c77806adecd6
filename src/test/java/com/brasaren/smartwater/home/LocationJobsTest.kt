package com.brasaren.smartwater.home

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.utils.awaitValue
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.StandIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 35 and 50-54: list, add, edit, remove and select locations; job 33's five-location rule. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    private val standIn = StandIn.start()
    private val graph = HomeGraph(standIn, standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee"))
    private val vm = graph.locations()

    @After
    fun tearDown() = standIn.shutdown()

    private fun <T> result(call: suspend () -> Flow<NetworkResult<T>>) = runBlocking { call().first { it !is NetworkResult.Loading } }

    private fun listed() = vm.also { it.fetchLocations() }.locations.awaitValue().map { it.nickname }

    @Test
    fun addedLocationIsListedStoredAndSelected() {
        val created = result { vm.create("Cabin", "12345", "America/Chicago") } as NetworkResult.Success
        assertEquals("Cabin", created.data!!.nickname)
        assertEquals(listOf("Cabin"), listed())
        assertEquals("Cabin", graph.locationDao.getLocations().single().nickname)
        assertEquals(created.data!!.locationId, runBlocking { graph.dataStore.getSelectedLocation() })
    }

    @Test
    fun emptyNicknameKeepsTheFormInvalidWithTheMessageShown() {
        // LocationFragment.validateNickname passes this message for an empty nickname
        val message = RuntimeEnvironment.getApplication().getString(R.string.location_nickname_empty_error_message)
        vm.setNickNameErrorMessage(message, "", true)
        assertFalse(vm.formState.awaitValue().isPageValid)
        assertEquals(message, vm.nickNameErrorMessage.awaitValue())
        assertTrue(result { vm.create("", null, null) } is NetworkResult.Error)
    }

    @Test
    fun renamedLocationFollowsOnTheListAndRemovalSucceeds() {
        val home = (result { vm.create("Home", null, null) } as NetworkResult.Success).data!!
        result { vm.create("Lake", null, null) }
        assertTrue(result { vm.updateMoenLocation("Main house", null, home.locationId, null) } is NetworkResult.Success)
        assertEquals(listOf("Main house", "Lake"), listed())
        assertTrue(result { vm.deleteMoenLocation(home.locationId) } is NetworkResult.Success)
    }

    @Test
    fun selectingALocationStoresItAndTheAddSheetCountsLocations() {
        repeat(6) { result { vm.create("Place $it", null, null) } }
        listed()
        val lake = graph.locationDao.getLocations()[2].locationId
        graph.locationSelection().setSelectedLocationId(lake)
        val selected = graph.locationSelection().selectedLocationId.observeUntil { lake in it }
        assertEquals(lake, selected.last())
        assertTrue(graph.addSheet().hasMoreThan5Locations())
    }
}
