/*
 * Holds the form state for creating or editing a manual override and turns it into PesItem
 * objects. Every setter except isValidName and isImperial raises _hasChanges. createManualOverride
 * reads that flag and builds one PesItem per entry in systemMode, or nothing if no field was
 * changed. Volume and flow rate are converted to gallons and gallons per minute when isImperial is
 * false. Order numbers come from schedules, or from selectedSchedules when editing.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.data.model.flo.SystemMode
import com.brasaren.smartwater.base.extensions.gpmTolpm
import com.brasaren.smartwater.base.extensions.lpmToGpm
import com.brasaren.smartwater.base.extensions.to24Hours
import com.brasaren.smartwater.base.extensions.toGallons
import com.brasaren.smartwater.base.extensions.toLiters
import com.brasaren.smartwater.flo.extensions.revertSliderScaleToDecimal

class ManualOverrideViewModel : ViewModel() {
    companion object {
        /**
         * Marks a numeric field the user never set; createNewPesItem passes it through without
         * unit conversion, so volume becomes -1.0 and duration -1.
         */
        private const val NON_VALUE = -1f
        const val EMPTY_VALUE = ""
        const val DEFAULT_START_TIME_12_HR_FORMAT = "11:00 PM"
        const val DEFAULT_END_TIME_12_HR_FORMAT = "08:00 AM"
        const val DEFAULT_DELAY_PERIOD = 300f
        const val DELAY_PERIOD_MIN = 0f
        const val DELAY_PERIOD_MAX = 3600f
        const val DELAY_PERIOD_STEP = 1f
    }
    /**
     * Starts false and turns true on the first setter call. Initial defaults are assigned without
     * running the setters, so they do not count as changes.
     */
    private val _hasChanges = MutableLiveData(false)
    private val hasChanges: LiveData<Boolean> get() = _hasChanges

    /** If editing, save selected item */
    var selectedSchedules = arrayOf<PesItem>()
    
    /** Holds all previously created schedules */
    var schedules: List<PesItem> = arrayListOf()

    var isValidName = false
    var name: String = EMPTY_VALUE
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var startTime = DEFAULT_START_TIME_12_HR_FORMAT
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var endTime = DEFAULT_END_TIME_12_HR_FORMAT
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var daily: PesItem.Repeat.Daily = getDefaultDaily()
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var flowRate = NON_VALUE
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var volume = NON_VALUE
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var duration = NON_VALUE
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var systemMode: ArrayList<SystemMode> = arrayListOf()
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var shutoffDisabled = false
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var shutOffDelay = NON_VALUE
        set(value) {
            _hasChanges.value = true
            field = value
        }

    var isImperial = true

    /**
     * Compares names case-insensitively and returns true on the first match. An empty schedules
     * list always gives false.
     */
    fun checkIfNameExist(selectedName: String): Boolean {
        schedules.forEach {
            if (it.name.lowercase() == selectedName.lowercase()) return true
        }
        return false
    }

    /**
     * Returns one more than the highest existing order, e.g. orders 1, 4, 2 give 5. An empty
     * schedules list gives 1.
     */
    private fun getOrderNumberForNewOverride(): Int {
        val maxByNumber = schedules.maxByOrNull { it.order }
        val maxOrder = maxByNumber?.order ?: 0
        return maxOrder.plus(1)
    }

    /**
     * For imperial units the value is returned unchanged. Otherwise isToService=true converts
     * metric input to gallons (per minute) for the PesItem, and false converts gallons to liters
     * for display. Seconds are never converted.
     */
    private fun handleUnit(value: Double, unit: Units, isToService: Boolean) = when(unit) {
        Units.GPM ->  if (isImperial) value else if (isToService) value.lpmToGpm() else value.gpmTolpm() // Gal/min
        Units.GAL ->  if (isImperial) value else if (isToService) value.toGallons() else value.toLiters() // Gallon/Liter
        Units.SEC -> value // seconds
    }

    /**
     * Converts in the display direction (gallons to liters when metric) and narrows the result to
     * Float.
     */
    fun convertUnits(value: Double, unit: Units) = handleUnit(value, unit, false).toFloat()

    /**
     * Returns an empty list when nothing was changed or no system mode is selected; otherwise
     * returns one item per mode, all sharing the same fields.
     */
    fun createManualOverride(isEditing: Boolean): List<PesItem> {
        val newSchedules = arrayListOf<PesItem>()
        
        if (hasChanges.value != true) return newSchedules
        systemMode.forEach {
            newSchedules.add(createNewPesItem(it, isEditing))
        }
        return newSchedules
    }

    /**
     * this is the first selected schedule, or null when none is selected. It is only read for the
     * order: an edit keeps that order (0 if null), while a new override gets the next free order.
     * The id is left empty, and an unset flowRate still goes through revertSliderScaleToDecimal
     * but skips unit conversion.
     */
    private fun createNewPesItem(systemMode: SystemMode, isEditing: Boolean) = with(selectedSchedules.firstOrNull()) {
        PesItem(
            id = "",
            name = name,
            mode = systemMode.str,
            startTime = startTime.to24Hours().toString(),
            endTime = endTime.to24Hours().toString(),
            repeat = PesItem.Repeat(daily = daily),
            eventLimits = PesItem.EventLimits(
                duration = duration.toInt(),
                volume = if (volume == NON_VALUE) volume.toDouble()
                else handleUnit(volume.toDouble(), Units.GAL, true),
                flowRate = if (flowRate == NON_VALUE) flowRate.revertSliderScaleToDecimal().toDouble()
                else handleUnit(flowRate.revertSliderScaleToDecimal().toDouble(), Units.GPM, true)
            ),
            shutoffDisabled = shutoffDisabled,
            shutoffDelay = shutOffDelay.toInt(),
            order = if (isEditing) this?.order ?: 0  // keep order
            else getOrderNumberForNewOverride()
        )
    }

    /**
     * Every day is false, so a new override has no repeat days until daily is set.
     */
    private fun getDefaultDaily() = PesItem.Repeat.Daily(
        sunday = false,
        monday = false,
        tuesday = false,
        wednesday = false,
        thursday = false,
        friday = false,
        saturday = false
    )

    enum class Units {
        GPM, GAL, SEC
    }

}
