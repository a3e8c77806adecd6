/*
 * Holds one zone's status within an irrigation run, with its durations and sequence number; the
 * zone-derived properties below are computed once, at construction.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.brasaren.smartwater.base.data.model.hyd.Zone

data class IrrigationZoneRunStatus(

    val irrigationState:String =  getIrrigationState(IrrigationRunStatus.COMPLETED),

    val zone: Zone?,

    val status: IrrigationRunStatus?,

    val event: IrrigationEvent?,

    val isActive: Boolean,

    val seqNum: Int?,

    val plannedDuration: Int,

    val remainingDuration: Int?,

    val actualDuration: Int?,

    val timeStamp: Double?
) {
    val name = zone?.name

    val zoneId = zone?.id

    /**
     * Never null, unlike name and zoneId.
     */
    val clientId = zone?.clientId ?: ""
}
