/*
 * Holds the pump capacity details screen's state: the federated identity, a pump capacity list and
 * a NAB device. Each is exposed as read-only LiveData over a mutable backing field. The init
 * coroutine first reads the stored access token and then sets the identity. The two get methods
 * wrap repository calls in switchMap on that identity. resetPumpCapacity and updateAttribute read
 * the identity's current value directly, so they work only after init has finished.
 */
package com.brasaren.smartwater.nab.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.nab.NabDevice
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import com.brasaren.smartwater.nab.data.PumpCapacityList
import com.brasaren.smartwater.nab.data.repositories.NabDeviceRepository
import com.brasaren.smartwater.nab.data.repositories.PumpCapacityRepository
import kotlinx.coroutines.launch

class PumpCapacityDetailsViewModel(
  private val pumpCapacityRepository: PumpCapacityRepository,
  private val nabDeviceRepository: NabDeviceRepository,
  cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
  private val dataStore: DataStore<Preferences>,
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
  val _federatedIdentity: MutableLiveData<String> = MutableLiveData()
  val federatedIdentity: LiveData<String> = _federatedIdentity

  private val _pumpCapacityList: MutableLiveData<PumpCapacityList> = MutableLiveData()
  val pumpCapacityList: LiveData<PumpCapacityList> = _pumpCapacityList

  private val _nabDevice: MutableLiveData<NabDevice> = MutableLiveData()
  val nabDevice: LiveData<NabDevice> = _nabDevice

  /**
   * Stays empty until init runs, and stays empty if the DataStore holds no token.
   */
  private var accessToken: String = ""

  init {
    viewModelScope.launch {
      // The token is read before the identity is set, so the calls waiting for the identity send it.
      // If getFederatedIdentity returns null, this throws inside the coroutine.
      accessToken = dataStore.getAccessToken() ?: ""
      _federatedIdentity.value = getFederatedIdentity()!!
    }
  }

  /**
   * Setting a LiveData value this way must happen on the main thread, and it notifies observers of
   * pumpCapacityList.
   */
  fun setPumpCapacityList(pumpCapacityList: PumpCapacityList) {
    this._pumpCapacityList.value = pumpCapacityList
  }

  fun setNabDevice(nabDevice: NabDevice) {
    this._nabDevice.value = nabDevice
  }

  fun getPumpCapacityData(clientId: String): LiveData<Resource<String>> {
    // Asks once init has loaded the identity (at once when it already has).
    return federatedIdentity.switchMap { pumpCapacityRepository.get(clientId, it, accessToken) }
  }

  /**
   * Works like getPumpCapacityData. Each new identity value starts a fresh repository request, and
   * the returned LiveData follows the latest one.
   */
  fun getDevice(duid: String): LiveData<Resource<String>> {
    return federatedIdentity.switchMap { nabDeviceRepository.get(duid, it, accessToken) }
  }

  /**
   * The !! throws NullPointerException if this runs before init has stored the identity.
   */
  fun resetPumpCapacity(duid: String): LiveData<Resource<String>> {
    return pumpCapacityRepository.resetPumpCapacity(duid, federatedIdentity.value!!, accessToken)
  }

  /**
   * data is passed through untyped, so the repository decides which values it accepts for an
   * attribute. The identity must already be set, as in resetPumpCapacity.
   */
  fun updateAttribute(duid: String, attribute: String, data: Any): LiveData<Resource<String>> {
    return nabDeviceRepository.update(duid, attribute, data, federatedIdentity.value!!, accessToken)
  }
}
