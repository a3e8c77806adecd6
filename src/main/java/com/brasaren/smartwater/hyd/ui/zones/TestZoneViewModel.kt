/*
 * Backs the zone-test screen. Starting a test asks the schedule repository for a manual plan that
 * runs one zone. Stopping sends a STOP command through the device repository. Each call wraps the
 * repository flow with asLiveData, so the work runs while the returned LiveData is observed. The
 * unit preference is loaded once, asynchronously, when the model is created, and only stopTest
 * reads it.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.hyd.CMD
import com.brasaren.smartwater.base.data.remote.hyd.CreateManualPlanRequest
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TestZoneViewModel @Inject constructor(
  private val irrigationScheduleRepository: IrrigationScheduleRepository,
  private val hydDeviceRepository: HydDeviceRepository,
  private val dataStore: DataStore<Preferences>
) :
    ViewModel() {

  /**
   * Stays "imperial" until the DataStore read below finishes, and also afterwards if getUnit
   * yields null.
   */
  private var _unitPreference = "imperial"

  init {
    viewModelScope.launch {
      _unitPreference = dataStore.getUnit() ?: "imperial"
    }
  }

  /**
   * Each call builds a new request and a new LiveData, so calling it twice starts two separate
   * plan requests.
   */
  fun startTest(deviceId: String, zoneId: String): LiveData<NetworkResult<IrrigationSchedule>> {
    val request = CreateManualPlanRequest(
        deviceId,
        null,
        zones = listOf(ZoneDuration(zoneId, 30)),
        0
    )
    return irrigationScheduleRepository.createManualPlan(request).asLiveData()
  }

  fun stopTest(deviceId: String): LiveData<NetworkResult<HydDevice>> {

    // Only cmd is set on the irrigation request; all other fields are left null.
    val updateDeviceRequest = UpdateDeviceRequest(
        null,
        IrrigationRequest(
            null,
            null,
            null,
            null,
            null,
            cmd = CMD.STOP,
            null
        )
    )

    // The unit is read at call time, so a stop issued before the preference load finishes sends
    // "imperial".
    return hydDeviceRepository.updateDevice(
        deviceId,
        _unitPreference,
        null,
        null,
        updateDeviceRequest
    ).asLiveData()
  }
}
