/*
 * Backs the critical-alert sheet with two device actions and a device-name lookup. shutOffValve
 * and keepWaterRunning return repository flows moved onto the IO dispatcher, and they do nothing
 * until collected. getDeviceName reads the locally stored devices.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.remote.flo.FloDevicePartialUpdateRequest
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class CriticalAlertBottomSheetDialogViewModel @Inject constructor(
    private val floRepository: FloRepository,
    private val deviceDao: DeviceDao,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * The partial update sends only the valve change, with its mode set to closed.
     */
    fun shutOffValve(deviceId: String) =
        floRepository.devicePartialUpdate(
            deviceId, FloDevicePartialUpdateRequest(
                valve = FloDevicePartialUpdateRequest.FloValveRequest(
                    VALVE_MODE_CLOSED
                )
            )
        ).flowOn(Dispatchers.IO)

    fun keepWaterRunning(
        deviceId: String
    ) = floRepository.keepWaterRunning(
        deviceId = deviceId
    ).flowOn(Dispatchers.IO)

    suspend fun getDeviceName(deviceId: String): String? {
        // A missing federated identity falls back to an empty string for the device query.
        val userId = dataStore.getFederatedIdentity() ?: ""
        // Takes the first stored device whose clientId matches. No match gives null, and so does a
        // device with no nickname.
        val device = deviceDao.getAllDevices(userId).firstOrNull {
            it.clientId == deviceId
        }
        return device?.nickname
    }

    companion object {
        private const val VALVE_MODE_CLOSED = "closed"
    }
}
