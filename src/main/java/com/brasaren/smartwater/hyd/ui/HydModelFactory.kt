/*
 * Builds view models for this screen layer, passing the shared zone repository and preferences
 * data store into each ZoneDetailsViewModel it creates. Requests for any other class fail.
 */
package com.brasaren.smartwater.hyd.ui

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository
import com.brasaren.smartwater.hyd.ui.zones.ZoneDetailsViewModel

class HydModelFactory(
    private val zoneRepository: ZoneRepository,
    private val dataStore: DataStore<Preferences>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of ZoneDetailsViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(ZoneDetailsViewModel::class.java)) {
            return ZoneDetailsViewModel(zoneRepository, dataStore) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

}
