/*
 * Builds NabViewModel instances for a ViewModelProvider, handing each one the repository and
 * preference store given to the factory. Any other requested class makes create throw
 * IllegalArgumentException.
 */
package com.brasaren.smartwater.nab

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository

class NabModelFactory(
  private val deviceOverviewRepository: DeviceOverviewRepository,
  private val dataStore: DataStore<Preferences>
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also accepts a supertype of NabViewModel, such as ViewModel itself, which
    // is why the result is cast unchecked.
    if (modelClass.isAssignableFrom(NabViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return NabViewModel(deviceOverviewRepository, dataStore) as T
    }
    throw IllegalArgumentException("ViewModel Not Found")
  }
}
