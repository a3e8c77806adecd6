/*
 * Loads the user's active alerts and exposes them, mapped to DeviceLogs, on activeAlertList, along
 * with an expand/collapse flag for the screen and requests to silence or acknowledge a single
 * alert. Each load starts a coroutine in viewModelScope, turns the repository Flow into LiveData
 * and attaches an observeForever observer, so every Success emission is mapped through
 * AlertFilterDeviceLogsMapper and replaces the published list. Silence and dismiss read the access
 * token from the DataStore before calling the repository, then record the outcome in their own
 * success flags.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.mappers.AlertFilterDeviceLogsMapper
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.DeviceLogs
import com.brasaren.smartwater.base.data.repositories.AlertRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HealthStatusViewModel @Inject constructor(
    private val alertRepository: AlertRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>,
    private val mapper: AlertFilterDeviceLogsMapper
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    /**
     * Written by both load paths; only the fetchAlerts path resets it to an empty DeviceLogs on
     * error, so its observers get an empty list instead of the previous one.
     */
    private val _activeAlertList = MutableLiveData<DeviceLogs>()
    val activeAlertList: LiveData<DeviceLogs> get() = _activeAlertList

    private val _isSilenceAlertSuccessful = MutableLiveData(false)

    private val _isDismissAlertSuccessful = MutableLiveData(false)

    /**
     * Compose state rather than LiveData, so composables that read getShouldExpand recompose when
     * onExpand or onCollapse change it; it starts collapsed.
     */
    private val _shouldExpandState = mutableStateOf(false)
    private val shouldExpandState: Boolean
        get() = _shouldExpandState.value

    private fun setShouldExpand(expand: Boolean) {
        _shouldExpandState.value = expand
    }

    fun getShouldExpand(): Boolean = shouldExpandState

    fun onExpand() = setShouldExpand(true)
    fun onCollapse() = setShouldExpand(false)

    fun fetchAlerts() {
        viewModelScope.launch {
            getCurrentAlertsByUser()
        }
    }

    /**
     * Waits one second before requesting. Success is mapped the same way as in fetchAlerts, but
     * Loading and Error are only logged, so an error keeps whatever list was already published.
     */
    fun fetchAlertsWithDelay() {
        viewModelScope.launch {
            delay(1000L)
            alertRepository.getActiveAlerts(listOf())
                .asLiveData()
                .observeForever { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            // A Success carrying null data changes nothing.
                            result.data?.let {
                                val mappedDeviceLogs = mapper.mapFrom(it)
                                _activeAlertList.value = mappedDeviceLogs
                            }
                        }

                        is NetworkResult.Loading -> {
                            Timber.d(this@launch.javaClass.toString() + ":getActiveAlerts:state:loading")
                        }

                        is NetworkResult.Error -> {
                            Timber.d(this@launch.javaClass.toString() + ":getActiveAlerts:state:error:" + result.errorMessage)
                        }
                    }
                }
        }
    }

    /**
     * Hands back the repository Flow unmapped; nothing is collected until the caller collects it.
     */
    fun getAllAlerts(): Flow<NetworkResult<List<DeviceAlert>>> {
        return alertRepository.getAllActiveAlerts()
    }

    private fun getCurrentAlertsByUser() {
        viewModelScope.launch {
            alertRepository.getActiveAlerts(listOf())
                .asLiveData()
                .observeForever { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            result.data?.let {
                                val mappedDeviceLogs = mapper.mapFrom(it)
                                _activeAlertList.value = mappedDeviceLogs
                            }
                        }

                        is NetworkResult.Error -> {
                            Timber.e(result.errorMessage)
                            _activeAlertList.value = DeviceLogs(emptyList())
                        }
                        else -> {}
                    }
                }
        }
    }

    fun silenceAlert(duid: String, alertEventId: String) {
        viewModelScope.launch {
            // With no stored token the request still goes out, with an empty string as the token.
            val token = dataStore.getAccessToken() ?: ""
            // SUCCESS sets the flag to true and ERROR to false; any other status is only logged by
            // name and leaves the flag as it was.
            alertRepository.silenceAlert(duid, alertEventId, token).observeForever { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        _isSilenceAlertSuccessful.value = true
                    }

                    Status.ERROR -> {
                        _isSilenceAlertSuccessful.value = false
                    }

                    else -> {
                        Timber.d(result.status.name)
                    }
                }
            }
        }
    }

    fun dismissAlert(duid: String, alertEventId: String) {
        viewModelScope.launch {
            val token = dataStore.getAccessToken() ?: ""
            // Dismissing calls acknowledgeAlert with the same token fallback and the same status
            // handling as silenceAlert, but writes the dismiss flag.
            alertRepository.acknowledgeAlert(duid, alertEventId, token).observeForever { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        _isDismissAlertSuccessful.value = true
                    }

                    Status.ERROR -> {
                        _isDismissAlertSuccessful.value = false
                    }

                    else -> {
                        Timber.d(result.status.name)
                    }
                }
            }
        }
    }
}
