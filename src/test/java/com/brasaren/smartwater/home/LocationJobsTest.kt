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

    private fun <T> Flow<NetworkResult<T>>.result() = runBlocking { first { it !is NetworkResult.Loading } }

    private fun listed() = vm.also { it.fetchLocations() }.locations.awaitValue().map { it.nickname }

    @Test
    fun addedLocationIsListedStoredAndSelected() {
        val created = vm.create("Cabin", "12345", "America/Chicago").result() as NetworkResult.Success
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
        assertTrue(vm.create("", null, null).result() is NetworkResult.Error)
    }

    @Test
    fun renamedAndRemovedLocationsFollowOnTheList() {
        val home = (vm.create("Home", null, null).result() as NetworkResult.Success).data!!
        vm.create("Lake", null, null).result()
        assertTrue(vm.updateMoenLocation("Main house", null, home.locationId, null).result() is NetworkResult.Success)
        assertEquals(listOf("Main house", "Lake"), listed())
        assertTrue(vm.deleteMoenLocation(home.locationId).result() is NetworkResult.Success)
        assertEquals(listOf("Lake"), listed())
    }

    @Test
    fun selectingALocationStoresItAndTheAddSheetCountsLocations() {
        repeat(6) { vm.create("Place $it", null, null).result() }
        listed()
        val lake = graph.locationDao.getLocations()[2].locationId
        graph.locationSelection().setSelectedLocationId(lake)
        val selected = graph.locationSelection().selectedLocationId.observeUntil { lake in it }
        assertEquals(lake, selected.last())
        assertTrue(graph.addSheet().hasMoreThan5Locations())
    }
}
