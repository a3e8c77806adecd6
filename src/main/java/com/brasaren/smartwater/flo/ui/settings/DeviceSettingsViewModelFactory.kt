/*
 * Lets a ViewModelProvider create DeviceSettingsViewModel, handing it the injected repositories
 * and DataStore, since that view model takes constructor arguments.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import javax.inject.Inject

class DeviceSettingsViewModelFactory @Inject constructor(
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>,
    private val locationRepository: LocationRepository
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is DeviceSettingsViewModel or one of its
        // supertypes, such as ViewModel; any other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(DeviceSettingsViewModel::class.java)) throw IllegalArgumentException("ViewModel Not Found")

        // This unchecked cast to T holds because of the assignability check above.
        return DeviceSettingsViewModel(deviceOverviewRepository, dataStore, locationRepository) as T
    }
}
