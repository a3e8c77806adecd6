/*
 * Holds a set of schedule settings that all default to null, so a caller builds a partial update
 * by naming only the fields it sets. Per-zone settings nest as ScheduleZones entries in the zones
 * list.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.brasaren.smartwater.base.data.model.hyd.Frequency
import com.brasaren.smartwater.base.data.model.hyd.PreferredTime
import com.brasaren.smartwater.base.data.model.hyd.ScheduleDays
import com.brasaren.smartwater.base.data.model.hyd.SmartAdjust

data class UpdateScheduleRequest(
	val startDate: String? = null,
	val endDate: String? = null,
	val preferredTime: PreferredTime? = null,
	val name: String? = null,
	val status: String? = null,
	val daysOfWeek: List<ScheduleDays>? = null,
	val zones: List<ScheduleZones>? = null,
	val seasonalAdjust: Boolean? = null,
	val cycleSoak: Boolean? = null,
	val frequency: Frequency? = null,
	val ignoreSkipReason: Boolean? = null,
	val ignoreSoilSensorSkip: Boolean? = null,
	val waterSense: Boolean? = null,
) {
	/**
	 * Only id is required here; smartAdjust, duration and seasonalAdjust stay null unless given.
	 */
	data class ScheduleZones(
		val smartAdjust: SmartAdjust? = null,
		val id: String,
		val duration: Int? = null,
		val seasonalAdjust: Boolean? = null,
	)
}
