/*
 * Builds UsageHistoryViewModel instances for a ViewModelProvider, handing each one the repository
 * and preferences store it was given.
 */
package com.brasaren.smartwater.flo.ui.usagehistory

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brasaren.smartwater.base.data.repositories.FloRepository

class UsageHistoryViewModelFactory(
  private val floRepository: FloRepository,
  private val dataStore: DataStore<Preferences>,
) :
  ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Accepts the requested class or any supertype of UsageHistoryViewModel; any other class
    // throws.
    if (modelClass.isAssignableFrom(UsageHistoryViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return UsageHistoryViewModel(floRepository, dataStore) as T
    }
    throw IllegalArgumentException("ViewModel Not Found")
  }
}
