/*
 * Loads a device's water usage history for an interval and publishes it as a list of fixture
 * groups, each holding its matching events. It can also send a fixture reassignment for one event.
 * usesHistoryEvents runs the load in a fixed order: it collects the fixture totals, fetches the
 * first page of events, sums the fixture event counts, fetches later pages by offset into the same
 * events response, and finally maps both responses into UsageHistoryGroup objects. The fixture
 * response, the events response and totalEvents are overwritten by each load, while isLoading is
 * switched by whichever fetch step is running.
 */
package com.brasaren.smartwater.flo.ui.usagehistory

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.HistoryEventsResponse
import com.brasaren.smartwater.base.data.model.flo.HistoryFixturesResponse
import com.brasaren.smartwater.base.data.remote.flo.Interval
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.extensions.floLinkedUserId
import com.brasaren.smartwater.base.utils.EventHandler
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryChild
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryChildStatus
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryGroup
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class UsageHistoryViewModel @Inject constructor(
    private val floRepository: FloRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * Holds the running load so that a second call made while it is still active is ignored rather
     * than run alongside it.
     */
    private var getEventsJob: Job? = null

    /**
     * Receives a new list at the end of every load that finishes its mapping step.
     */
    var usesHistoryGroup = MutableLiveData<List<UsageHistoryGroup>>()

    /**
     * These two accumulators are cleared at the start of each load; the first events page replaces
     * the events object and later pages append to its items.
     */
    private var usesHistoryFixture = HistoryFixturesResponse()
    private var usesHistoryEvent = HistoryEventsResponse()

    /**
     * Gets one emission per update result: true on success and false on error.
     */
    private val _fixtureStatus = MutableLiveData<EventHandler<UsageHistoryChildStatus>>()
    val fixtureStatus: LiveData<EventHandler<UsageHistoryChildStatus>>
        get() = _fixtureStatus

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Once set by setHistoryEvents, it blocks new loads; nothing in this class clears it, but
     * callers can reset it because it is public.
     */
    var isFixtureUpdateRequested = false

    /**
     * Sum of event counts over named fixtures; it decides how many offset pages are requested.
     */
    private var totalEvents = 0

    fun usesHistoryEvents(macAddress: String, interval: Interval) {
        // A load starts only when no load job is active and no fixture update has been requested.
        if ((getEventsJob == null || !getEventsJob!!.isActive) && !isFixtureUpdateRequested) {
            getEventsJob = viewModelScope.launch {
                withContext(coroutineContext) {
                    usesHistoryFixture = HistoryFixturesResponse()
                    usesHistoryEvent = HistoryEventsResponse()

                    // The fetches inside run one after another, and this block returns only when
                    // all of them finish, so the mapping below sees the full data.
                    coroutineScope {
                        // Request Fixtures information
                        floRepository.usesHistoryFixtures(macAddress, interval)
                            .collect { result ->
                                _isLoading.value = result is NetworkResult.Loading
                                // If the fixture fetch fails, usesHistoryFixture stays empty, so
                                // totalEvents becomes 0 and only the first events page is used.
                                when (result) {
                                    is NetworkResult.Success -> {
                                        // A success that carries null data throws here.
                                        usesHistoryFixture = result.data!!
                                    }
                                    is NetworkResult.Loading -> {

                                    }
                                    is NetworkResult.Error -> {

                                    }
                                }
                            }

                        // Request the first 100 Events
                        getHistoryEvents(macAddress, interval, isLastUpdate = false)

                        // Get total the number of events
                        totalEvents = getTotalNumEvents(usesHistoryFixture)
                        Timber.d("Total events = $totalEvents")

                        // Request rest of events by offset intervals
                        if (totalEvents > 100) {
                            // Example: with totalEvents = 250, the loop requests offsets 100 and
                            // 200, stops when offset reaches 300, and then the final request uses
                            // offset 250.
                            var offset = 100
                            while(offset <= totalEvents) {
                                Timber.d("Obtaining by Offset = $offset")
                                getHistoryEvents(macAddress, interval, offset, true, false)
                                offset += 100
                            }
                            // Final request at the total count marks the last update
                            Timber.d("Obtaining by Offset = $totalEvents")
                            // Only this request passes isLastUpdate = true, so its success is what
                            // clears the loading flag for a paged load.
                            getHistoryEvents(macAddress, interval, totalEvents, true, true)
                        } else {
                            // The first page was fetched with isUpdate false, and that branch
                            // never clears loading on success, so it is cleared here when there
                            // are no further pages.
                            _isLoading.value = false
                        }
                    }

                    // Map data from API model to local model
                    mapperUsesHistoryData(usesHistoryFixture, usesHistoryEvent)
                }
            }
        }
    }

    /**
     * Request API call for events
     */
    private suspend fun getHistoryEvents(
        macAddress: String,
        interval: Interval,
        offset: Int = 0,
        isUpdate: Boolean = false,
        isLastUpdate: Boolean = true
    ) {
        // Collects one page at the given offset. The isUpdate and isLastUpdate flags decide
        // whether the page replaces or extends usesHistoryEvent, and whether its success ends
        // loading.
        floRepository.usesHistoryEvents(macAddress, interval, offset)
            .collect { result ->
                when (result) {
                    // When is success updates the main usesHistoryEvent
                    // so all data is located in one place
                    is NetworkResult.Success -> {
                        // Follow-up pages only add their items, so the params of the first page,
                        // including tz, are kept.
                        if (isUpdate) {
                            result.data?.items?.let {
                                usesHistoryEvent.items.addAll(it)
                            }
                            if (isLastUpdate) {
                                _isLoading.value = false
                            }
                        } else {
                            // The first page replaces the whole response, params included; null
                            // data throws.
                            usesHistoryEvent = result.data!!
                        }
                    }
                    is NetworkResult.Loading -> {
                        // Any page that reports loading turns the flag back on, even in the middle
                        // of a paged load.
                        _isLoading.value = true
                    }
                    is NetworkResult.Error -> {
                        // An error on any page clears loading, and the remaining pages are still
                        // requested.
                        _isLoading.value = false
                    }
                }
            }
    }

    /**
     *  Send fixtures and change status
     */

    fun setHistoryEvents(eventId: String, fixtureCodeId: Int) {
        // Set before the coroutine starts, so loads stay blocked even when the update below
        // returns early.
        isFixtureUpdateRequested = true
        viewModelScope.launch {
            // Without a linked user id, the coroutine returns and fixtureStatus gets nothing.
            val linkedUserId = dataStore.floLinkedUserId()
            if (linkedUserId.isNullOrEmpty()) {
                return@launch
            }
            floRepository.updateUsesHistoryEvents(
                linkedUserId,
                eventId,
                fixtureCodeId)
                .collect { result ->
                    _isLoading.value = result is NetworkResult.Loading
                    when (result) {
                        is NetworkResult.Success -> {
                            Timber.d("Fixture updated.")
                            // The eventId and fixtureCodeId are sent back so the observer can
                            // match the result to the child that was changed.
                            _fixtureStatus.value = EventHandler(
                                UsageHistoryChildStatus(
                                    eventId,
                                    fixtureCodeId,
                                    true
                                )
                            )
                        }
                        is NetworkResult.Loading -> {

                        }
                        is NetworkResult.Error -> {
                            Timber.e("Updating Fixture error: ${result.errorCode} - ${result.errorMessage}")
                            // A failure is reported with the same ids and false, after the error
                            // code and message are logged.
                            _fixtureStatus.value = EventHandler(
                                UsageHistoryChildStatus(
                                    eventId,
                                    fixtureCodeId,
                                    false
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Get total number from fixtureElements displayText and totalEvent
     */
    private fun getTotalNumEvents(usesHistoryFixture: HistoryFixturesResponse): Int {
        // Example: fixtures with totalEvents 40 and 70 plus one of 30 with no displayText give
        // 110, because fixtures without displayText or totalEvents are not counted.
        var totalEvents = 0
        for (fixtureElement in usesHistoryFixture.items) {
            fixtureElement.fixtures.forEach { fixture ->
                fixture.displayText?.let {
                    fixture.totalEvents?.let { events ->
                        totalEvents += events
                    }
                }
            }
        }
        return totalEvents
    }

    /*
     * Functions that mapper data from API response model to local model
     */
    private fun mapperUsesHistoryData(
        usesHistoryFixture: HistoryFixturesResponse,
        usesHistoryEvent: HistoryEventsResponse
    ) {
        // Starts empty, so a fixture response with no items publishes an empty list.
        var historyGroupList: List<UsageHistoryGroup> = arrayListOf()
        for (fixtureElement in usesHistoryFixture.items) {
            val historyGroup = arrayListOf<UsageHistoryGroup?>()
            // A fixture becomes a group only when displayText, totalEvents, totalGallons and id
            // are all present; otherwise null is added and later filtered out.
            fixtureElement.fixtures.forEach { fixture ->
                historyGroup.add(
                    fixture.displayText?.let { displayText ->
                        fixture.totalEvents?.let { numEvents ->
                            fixture.totalGallons?.let { totalGallons ->
                                fixture.id?.let { id ->
                                    UsageHistoryGroup(
                                        id = id,
                                        heading = displayText,
                                        events = numEvents,
                                        gal = totalGallons,
                                        duration = fixture.totalSeconds,
                                        list = mapperEventToHistoryGroupChild(
                                            id,
                                            usesHistoryEvent
                                        ),
                                        selected = false
                                    )
                                }
                            }
                        }
                    }
                )
            }

            // The groups of each fixture element are added to this list, so the published list
            // holds the groups of all elements, sorted by gallons, highest first.
            historyGroupList = (historyGroupList + historyGroup.filterNotNull())
                .sortedByDescending { it.gal }
        }

        // postValue hands the list to the main thread asynchronously, so observers see it after
        // this call returns.
        usesHistoryGroup.postValue(historyGroupList)
    }

    /**
     * Children list mapper from API model to local model
     */
    private fun mapperEventToHistoryGroupChild(
        fixtureCodeId: Int,
        usesHistoryEvent: HistoryEventsResponse?
    ): ArrayList<UsageHistoryChild> {
        // Each group's children are built by scanning the whole events response for that fixture's
        // id.
        val children = arrayListOf<UsageHistoryChild>()

        // The tz from the first page's params is used when present, otherwise the device default;
        // an unknown tz id makes getTimeZone return GMT.
        val timeZone = usesHistoryEvent?.params?.tz?.let {
            TimeZone.getTimeZone(it)
        } ?: TimeZone.getDefault()

        // An event belongs to a fixture by its feedback id, falling back to the predicted id.
        // Example: feedback id 3 with predicted id 5 puts the event under fixture 3 only.
        usesHistoryEvent?.items?.forEach { item ->
            val filtered = item.events.filter { event ->
                (event.feedback?.id ?: event.predicted?.id) == fixtureCodeId
            }
            // Events without totalGal, startAt, duration or a prediction are skipped. Events
            // without an id throw.
            children.addAll(
                filtered.mapNotNull { event ->
                    event.totalGal?.let { totalGal ->
                        event.startAt?.let { startAt ->
                            event.duration?.let { duration ->
                                event.predicted?.let { predicted ->
                                UsageHistoryChild(
                                    id = event.id!!,
                                    startDate = startAt,
                                    timeZone = timeZone,
                                    gal = totalGal,
                                    duration = duration,
                                    feedback = event.feedback,
                                    predicted = predicted
                                )
                                }
                            }
                        }
                    }
                }
            )
        }

        // Children keep the order of items and their events in the response.
        return children
    }
}
