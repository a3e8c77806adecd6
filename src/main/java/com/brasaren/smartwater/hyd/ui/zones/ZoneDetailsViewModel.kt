/*
 * Tracks an edited irrigation zone against its loaded baseline and reports whether anything
 * differs before saving. The screen sets the baseline with setDefaultZoneValue and each edit with
 * setUpdatedZoneValue. The fault-detection toggle is tracked separately through saveFaultDetection
 * and resetAuditChanged. Each of these calls recomputes isValuesChanged from the audit flag and
 * the field comparison in isEqual. updateZone sends the edited fields, plus the stored unit
 * preference, under the baseline zone's id, so the baseline must be set before saving.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.ZoneRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class ZoneDetailsViewModel @Inject constructor(
    private val zoneRepository: ZoneRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * Baseline zone as loaded; isEqual and saveFaultDetection compare against it, and updateZone
     * takes its id.
     */
    private val _defaultZoneValue = MutableLiveData<Zone>()
    private val defaultZoneValue: LiveData<Zone> = _defaultZoneValue

    /**
     * Latest edited copy of the zone, whose fields become the update request.
     */
    private val _selectedZoneValue = MutableLiveData<Zone>()
    private val selectedZoneValue: LiveData<Zone> = _selectedZoneValue

    private val _isValuesChanged = MutableLiveData(false)
    val isValuesChanged: LiveData<Boolean> = _isValuesChanged

    /**
     * Public and writable, but direct writes skip checkZoneValueChanges, so isValuesChanged only
     * follows it after one of the methods below runs.
     */
    var isAuditChanged: Boolean = false
    var isAuditEnabled = false

    /**
     * Holds "imperial" until the coroutine in init reads the stored unit, so a request built
     * earlier sends this value.
     */
    private var _unitPreference: String = "imperial"
    val unitPreference: String
        get() = _unitPreference

    init {
        viewModelScope.launch {
            // A missing stored unit keeps the "imperial" fallback.
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    fun setDefaultZoneValue(value: Zone) {
        _defaultZoneValue.value = value
    }

    /**
     * Clears the audit flag so that only field differences decide isValuesChanged.
     */
    fun resetAuditChanged(){
        isAuditChanged = false
        checkZoneValueChanges()
    }
    fun saveFaultDetection(auditEnabled: Boolean){
        // The flag is true only when the toggle differs from the baseline; with no baseline, any
        // toggle counts. For example, with a baseline of true, a toggle to false sets the flag,
        // and toggling back to true clears it.
        isAuditChanged = getDefaultZoneValue()?.let { it.auditEnabled != auditEnabled } ?: true
        isAuditEnabled = auditEnabled
        checkZoneValueChanges()
    }

    fun setUpdatedZoneValue(value: Zone) {
        _selectedZoneValue.value = value
        checkZoneValueChanges()
    }

    fun getSelectedValue(): Zone? = selectedZoneValue.value

    fun getDefaultZoneValue(): Zone? = defaultZoneValue.value

    private fun checkZoneValueChanges() {
        // Changed when the audit flag is set or any compared field differs.
        val isChanged = if(isAuditChanged || !isEqual()) true else false
        // Assigns only on a real change, so observers are not notified again for the same state.
        if (isChanged != _isValuesChanged.value) {
            _isValuesChanged.value = isChanged
        }
    }


    /**
     * Returns true when nothing is selected yet. auditEnabled, id and sprinklerHeadRate are not
     * among the compared fields.
     */
    fun isEqual(): Boolean {
        val value = getSelectedValue()
        if (value != null) {
            // A selected zone without a default zone to compare against counts as changed
            getDefaultZoneValue()?.let {
                return it.name == value.name &&
                        it.type == value.type &&
                        it.sunExposure == value.sunExposure &&
                        it.soilType == value.soilType &&
                        it.slope == value.slope &&
                        it.sprinklerHead == value.sprinklerHead &&
                        it.area == value.area &&
                        it.cropCoefficient == value.cropCoefficient &&
                        it.systemEfficiency == value.systemEfficiency &&
                        it.soakRun == value.soakRun &&
                        it.soakDelay == value.soakDelay &&
                        it.numberHeads == value.numberHeads && //int
                        it.driplineLength == value.driplineLength &&
                        it.flowMinThresh == value.flowMinThresh &&
                        it.flowMaxThreshInRange == value.flowMaxThreshInRange &&
                        it.skipOnRainSensor == value.skipOnRainSensor &&
                        it.allowableWaterContent == value.allowableWaterContent &&
                        it.managementAllowedDepletion == value.managementAllowedDepletion &&
                        it.rootDepth == value.rootDepth
            } ?: return false
        }
        return true
    }

    fun updateZone(deviceId: String): LiveData<NetworkResult<Void?>> {
        val zone = getSelectedValue()
        // Every zone field becomes null when no zone is selected. The edited flowMaxThreshInRange
        // is sent as flowMaxThresh.
        val request = ZoneRequest(
            name = zone?.name,
            units = _unitPreference,
            auditEnabled = if (isAuditChanged) isAuditEnabled else zone?.auditEnabled,
            type = zone?.type,
            soilType = zone?.soilType,
            sunExposure = zone?.sunExposure,
            sprinklerHead = zone?.sprinklerHead,
            numberHeads = zone?.numberHeads,
            systemEfficiency = zone?.systemEfficiency,
            cropCoefficient = zone?.cropCoefficient,
            driplineLength = zone?.driplineLength,
            slope = zone?.slope,
            soakRun = zone?.soakRun,
            soakDelay = zone?.soakDelay,
            sprinklerHeadRate = zone?.sprinklerHeadRate,
            area = zone?.area,
            flowMaxThresh = zone?.flowMaxThreshInRange,
            flowMinThresh = zone?.flowMinThresh,
            skipOnRainSensor = zone?.skipOnRainSensor,
            rootDepth = zone?.rootDepth,
            allowableWaterContent = zone?.allowableWaterContent,
            managementAllowedDepletion = zone?.managementAllowedDepletion
        )
        // Throws NullPointerException if no baseline zone or id is set. The repository stream is
        // exposed as LiveData for the screen to observe.
        return zoneRepository.updateZone(
            deviceId = deviceId,
            zoneId = getDefaultZoneValue()?.id!!,
            zoneRequest = request
        ).asLiveData()
    }
}
