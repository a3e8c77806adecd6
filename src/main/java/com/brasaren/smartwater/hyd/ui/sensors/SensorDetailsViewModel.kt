/*
 * Holds the state of the sensor details screen: the selected device, its zones, its id, the chosen
 * soil sensor and the unit preference. setDevice fills the device, id and zone list together,
 * while setSoilSensor works on its own. The unit preference is a plain string loaded
 * asynchronously from DataStore when the model is created. Sensor removal is passed to the
 * repository and returned as LiveData for the caller to observe.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class SensorDetailsViewModel
@Inject
constructor(
  private val hydDeviceRepository: HydDeviceRepository,
  private val dataStore: DataStore<Preferences>
) : ViewModel() {

  private val _zoneList = MutableLiveData<List<Zone>>()
  private val _device = MutableLiveData<HydDevice>()
  private var _deviceId: String? = null
  // Starts as "imperial" and is replaced when the init coroutine finishes. It is not observable,
  // so a read before the load completes sees the default.
  private var _unitPreference: String = "imperial"
  private val _soilSensor = MutableLiveData<SoilSensor>()

  val zoneList: LiveData<List<Zone>>
    get() = _zoneList

  val device: LiveData<HydDevice>
    get() = _device

  val deviceId: String?
    get() = _deviceId

  val unitPreference: String
    get() = _unitPreference

  val soilSensor: LiveData<SoilSensor>
    get() = _soilSensor

  init {
    // Load the stored unit preference, falling back to imperial
    viewModelScope.launch { _unitPreference = dataStore.getUnit() ?: "imperial" }
  }

  // Assigns LiveData values directly, so it must be called on the main thread.
  fun setDevice(device: HydDevice) {
    _device.value = device
    _deviceId =
      device.duid
    // Zones are replaced only when the device has irrigation data. Otherwise the previous list
    // stays.
    device.irrigation?.let { _zoneList.value = it.zones }
  }

  fun setSoilSensor(soilSensor: SoilSensor?) {
    _soilSensor.value = soilSensor
  }

  // Each call returns a separate LiveData. The repository flow is collected only while that
  // LiveData has an active observer.
  fun removeSensorFromDevice(
    deviceId: String,
    sensorId: String
  ): LiveData<NetworkResult<Void?>> = hydDeviceRepository.removeSensorFromDevice(deviceId, sensorId).asLiveData()
}
