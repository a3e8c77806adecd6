/*
 * Copies the alarm settings from a successful user-alarm-settings result into the view model;
 * errors, loading and null data leave the stored settings untouched and are not logged.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.UserAlarmSettingDetails
import kotlinx.coroutines.flow.FlowCollector

class GetAlarmSettingsInfoCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<UserAlarmSettingDetails>> {
    override suspend fun emit(value: NetworkResult<UserAlarmSettingDetails>) {
        when (value) {
            is NetworkResult.Success -> {
                value.data?.let {
                    viewModel._alarmSettings.value = it.alarmSettings
                }
            }
            is NetworkResult.Error -> null
            else -> null
        }
    }
}
