/*
 * Holds one zone's watering settings as a Parcelable, so Android components can pass it between
 * each other. Only smartAdjust and duration are var and can be changed after creation.
 */
package com.brasaren.smartwater.hyd.data.model

import android.os.Parcelable
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.AuditStatus
import com.brasaren.smartwater.base.data.model.hyd.SmartAdjust
import com.brasaren.smartwater.base.data.model.hyd.Status
import kotlinx.parcelize.Parcelize

/**
 * id, name and enabled have no defaults, so every caller must supply them. Duration defaults to
 * 300, and the deprecated status still defaults to ENABLED alongside enabled.
 */
@Parcelize
data class OrderDurationZones(
    var smartAdjust: SmartAdjust? = SmartAdjust.WEATHER,
    val clientId: String? = null,

    val id: String,
    var duration: Int? = 300,

    val seasonalAdjust: Boolean? = false,
    val name: String,
    val zoneMediaUrl: String? = null,
    val defaultMedia: Int = R.drawable.ic_lawn,
    val hasSoilSensor: Boolean = false,

    @Deprecated(message = "Replace with enabled")
    val status: Status? = Status.ENABLED,
    val enabled: Boolean?,

    val auditStatus: AuditStatus? = AuditStatus.NORMAL
) : Parcelable
