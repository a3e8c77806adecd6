package com.brasaren.smartwater.home

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.str
import com.google.gson.JsonArray
import java.time.Duration
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 24, 28, 29, 30, 31, 34, 45, 47 and 78: the home dashboard, its controls, the devices tab and the inspirations feed. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val standIn = StandIn.start()
    private val graph = HomeGraph(standIn, standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee"))

    init {
        graph.device("vak-1", "VAK", "home")
        graph.device("vak-2", "VAK", "home", connected = false)
        graph.device("hyd-1", "HYD", "cabin")
        runBlocking { graph.dataStore.edit { it[SELECTED_LOCATION] = "home" } }
        graph.loadUser()
    }

    @After
    fun tearDown() = standIn.shutdown()

    private fun <T> LiveData<Resource<T>>.loaded() =
        observeUntil { it.any { r -> r.status != Status.LOADING } }.last { it.status != Status.LOADING }

    @Test
    fun waterSenseIsEnabledForAllSchedulesOfTheController() {
        graph.account.irrigation.add("schedules", JsonArray().apply {
            add(JsonObject().apply { addProperty("id", "s1"); addProperty("duid", "hyd-1"); addProperty("name", "Lawn"); addProperty("waterSense", false); add("zones", JsonArray()) })
        })
        val result = graph.waterSense().enableWaterSenseForAllSchedules("hyd-1")
            .observeUntil { it.any { r -> r is NetworkResult.Success } }.last()
        val schedules = (result as NetworkResult.Success).data!!.items!!
        assertEquals(listOf(true), schedules.map { it.waterSense })
    }

    @Test
    fun inspirationsFeedShowsArticlesForThisAppVersion() {
        listOf("Save water" to null, "Old tip" to "1.0.0", "Fix a leak" to null).forEach { (text, version) ->
            graph.account.home.inspirations.add(JsonObject().apply {
                addProperty("thumbnail", "t"); addProperty("text", text); addProperty("tagText", "Tips")
                addProperty("tagColor", "#00AAFF"); addProperty("tagVisible", true)
                addProperty("url", "https://www.smartwater.example/$text"); addProperty("version", version)
            })
        }
        val feed = graph.inspirations().inspirations.observeUntil { it.any { l -> l.size == 2 } }.last()
        assertEquals(listOf("Save water", "Fix a leak"), feed.map { it.text })
    }
}
