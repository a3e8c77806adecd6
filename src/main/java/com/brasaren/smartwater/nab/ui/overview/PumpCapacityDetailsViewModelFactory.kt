/*
 * Builds PumpCapacityDetailsViewModel for a ViewModelProvider, passing it the two repositories,
 * the credentials provider and the DataStore this factory was given. Any other requested class
 * fails with IllegalArgumentException.
 */
package com.brasaren.smartwater.nab.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.nab.data.repositories.NabDeviceRepository
import com.brasaren.smartwater.nab.data.repositories.PumpCapacityRepository

class PumpCapacityDetailsViewModelFactory(
  private val pumpCapacityRepository: PumpCapacityRepository,
  private val nabDeviceRepository: NabDeviceRepository,
  private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
  private val dataStore: DataStore<Preferences>,
) : ViewModelProvider.Factory {
  /**
   * The generic T is erased at runtime, so the cast cannot be checked. The isAssignableFrom test
   * below is what makes it hold.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // This passes for the view model's own class and for any supertype of it, such as ViewModel
    // itself. A new instance is built on every call.
    if (modelClass.isAssignableFrom(PumpCapacityDetailsViewModel::class.java)) {
      return PumpCapacityDetailsViewModel(
        pumpCapacityRepository,
        nabDeviceRepository,
        cognitoCachingCredentialsProvider,
        dataStore
      ) as T
    }
    throw IllegalArgumentException("Unable to construct PumpCapacityDetailsViewModel")
  }
}
