/*
 * Loads the signed-in user's alarm settings through a chain of calls: personal information, then
 * the account sync record, then that account's alarm settings keyed by email, then the default
 * alarm details. Each result is published to a LiveData field for the screen to observe. A second
 * path reads the account id from the same sync record and posts a changed alarm setting, toggling
 * showProgress while the update runs. Every step runs in viewModelScope, so work stops when the
 * ViewModel is cleared.
 */
package com.brasaren.smartwater.flo.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.Items
import com.brasaren.smartwater.base.data.model.flo.AlarmPostItem
import com.brasaren.smartwater.base.data.model.flo.UserAlarmSettingDetails
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NotificationViewModel @Inject constructor(
    private val floRepository: FloRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Holds the item list from the default alarm details; it becomes null when a successful
     * response carries no data.
     */
    var alarmSettingGroup:MutableLiveData<List<Items?>?> = MutableLiveData<List<Items?>?>()
    /**
     * Only written when a success carries non-null data, so otherwise it keeps its previous value.
     */
    var userAlarmSetting: MutableLiveData<UserAlarmSettingDetails> = MutableLiveData<UserAlarmSettingDetails>()
    private val _userResponse = MutableLiveData<UserPersonalInformationResponse>()
    val userResponse: LiveData<UserPersonalInformationResponse> =_userResponse

    /**
     * Set to true while an alarm update reports Loading, and back to false on success, on error,
     * or when the sync lookup for the update fails.
     */
    var showProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun getUserInfoByMOEN(accessToken: String) {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the result is handled back on
            // viewModelScope's main dispatcher, where assigning LiveData.value is allowed.
            val result = withContext(Dispatchers.IO) {
                userRepository.getUsersPersonalInformation(accessToken)
            }
            if (result is Result.Success) {
                Timber.d("Success - getUsersPersonalInformation(): ${result.data}")
                _userResponse.value = result.data
                // The sync lookup starts only after personal information loads, so an error here
                // stops the whole chain.
                getFloAccountSyncStatus()
            } else if (result is Result.Error) {
                _userResponse.value = null
                Timber.e("getUsersPersonalInformation(): error: ${result.exception.localizedMessage}")
            }
        }
    }

    private suspend fun getUserDetails(userEmail: String) {
        // This starts a separate coroutine and returns at once, so the caller does not wait for
        // the flow to be collected.
        viewModelScope.launch {
            floRepository.getUserDetails(userEmail).collect { result ->
                    if (result is NetworkResult.Success) {
                        result.data?.let {
                            userAlarmSetting.value = it
                        }
                        // Default alarm details are requested after every success emission, even
                        // when that success carries no data.
                        getAlarmDetails()
                    } else if (result is NetworkResult.Loading) {
                    } else if (result is NetworkResult.Error) {
                    }
                }
        }
    }

    private fun getFloAccountSyncStatus() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                floRepository.getSync()
            }
            if (result is Result.Success) {
                // If the sync record has no email key, the chain ends here without logging
                // anything.
                if ((result.data).has("email")) {
                    val email = (result.data).get("email").asString
                    getUserDetails(email)
                }
            } else if (result is Result.Error) {
                Timber.e("getFloAccountSyncStatus(): error: ${result.exception.localizedMessage}")
            }
        }
    }
    suspend fun getAlarmDetails() {
        viewModelScope.launch {
            floRepository.getDefaultAlarmDetails().collect { result ->
                    if (result is NetworkResult.Success) {
                        alarmSettingGroup.value = result.data?.items
                    } else if (result is NetworkResult.Loading) {
                    } else if (result is NetworkResult.Error) {
                    }
                }
        }
    }
    private fun updateAlarmSetting(userid: String, alarmSettingItem: AlarmPostItem) {
        viewModelScope.launch {
            // Each emission of the update flow drives the progress flag, so observers see true
            // while Loading and false on success or error.
            floRepository.updateAlarmSetting(userid, alarmSettingItem).collect { result ->
                    if (result is NetworkResult.Success) {
                        showProgress.value = false
                    } else if (result is NetworkResult.Loading) {
                        showProgress.value = true
                    } else if (result is NetworkResult.Error) {
                        showProgress.value = false
                    }
                }
        }
    }

    fun getUserIdFloAccountSyncStatus(alarm: AlarmPostItem){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                floRepository.getSync()
            }
            if (result is Result.Success) {
                // If the sync record has no id key, no update is sent.
                if ((result.data).has("id")) {
                    val userId = (result.data).get("id").asString
                    updateAlarmSetting(userId,alarm)
                }
            } else if (result is Result.Error) {
                Timber.e("getUserIdFloAccountSyncStatus(): error: ${result.exception.localizedMessage}")
                // The flag is cleared here because no update call follows a failed sync lookup.
                showProgress.value = false
            }
        }
    }
}
