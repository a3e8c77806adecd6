/*
 * Loads sessions from SessionRepository using a request and the stored access token, and converts
 * microliter volumes into a display amount. Setting a request makes session switch to a new
 * repository query for that request. That query is built again each time the access token changes.
 * get() builds the same token-driven query for a request it is given, without touching the shared
 * request.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.vak.VakPreset
import com.brasaren.smartwater.base.data.remote.SessionRequest
import com.brasaren.smartwater.base.data.repositories.SessionRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.round
import kotlinx.coroutines.launch

class SessionDataViewModel(
    private val sessionRepository: SessionRepository, private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * Every value set here, directly or through request(), replaces the query behind session.
     */
    val _request = MutableLiveData<SessionRequest>()

    private val accessToken = MutableLiveData<String>()

    var lastEvaluatedKey: Map<String, Any>? = null

    var isLoading: Boolean = false

    init {
        viewModelScope.launch {
            // The sessions asked for wait until this read completes. A missing token is stored as "".
            accessToken.value = dataStore.getAccessToken() ?: ""
        }
    }

    /**
     * The outer switchMap drops the previous query when a new request arrives. The inner one
     * queries again with the same request each time accessToken emits. Nothing is fetched until
     * both have a value.
     */
    val session: LiveData<Resource<String>> = _request.switchMap { request ->
        accessToken.switchMap { sessionRepository.get(request, it) }
    }

    fun get(request: SessionRequest): LiveData<Resource<String>> {
        // Each call returns a new LiveData that is not tied to _request or session.
        return accessToken.switchMap { sessionRepository.get(request, it) }
    }

    fun request(request: SessionRequest) {
        // Uses setValue, so this must be called on the main thread.
        _request.value = request
    }

    /**
     * Any units other than "metric" take the imperial branch. The largest unit that reaches 1 is
     * chosen, and value and display both come from round(1). For example, 500,000 µL gives
     * milliliters, and 2,000,000 µL gives quarts (about 2.11 before rounding).
     */
    fun convertToGreatestUnit(units: String, microliters: Long): VakPreset.Amount {
        val volume = VakPreset.Amount()

        if (units == "metric") {
            val toLiters = microliters / 1_000_000.0
            if (toLiters >= 1) {
                volume.value = toLiters.round(1)
                volume.unit = "liters"
                volume.display = toLiters.round(1).toString()
            } else {
                val toMilliliters = microliters / 1_000.0
                volume.value = toMilliliters.round(1)
                volume.unit = "milliliters"
                volume.display = toMilliliters.round(1).toString()
            }
        } else {
            val toGallons = microliters / 3_785_411.784
            val toQuarts = microliters / 946_352.946
            val toCups = microliters / 236_588.236
            val toOunces = microliters / 29_573.53

            if (toGallons >= 1) {
                volume.value = toGallons.round(1)
                volume.unit = "gallons"
                volume.display = toGallons.round(1).toString()
            } else if (toQuarts >= 1) {
                volume.value = toQuarts.round(1)
                volume.unit = "quarts"
                volume.display = toQuarts.round(1).toString()
            } else if (toCups >= 1) {
                volume.value = toCups.round(1)
                volume.unit = "cups"
                volume.display = toCups.round(1).toString()
            } else {
                volume.value = toOunces.round(1)
                volume.unit = "ounces"
                volume.display = toOunces.round(1).toString()
            }
        }
        return volume
    }
}
