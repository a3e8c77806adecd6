/*
 * Room-stored, parcelable filter choice whose id is either a severity or status keyword or a
 * device client id.
 */
package com.brasaren.smartwater.base.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
@Entity
data class AlertFilterItem(@PrimaryKey val id: String = UUID.randomUUID().toString(), val description: String, var isChecked: Boolean = false) : Parcelable {

    fun isSeverityType() = id in listOf("warning", "critical", "info")

    fun isActiveStatus() = id == "active"

    fun isInactiveStatus() = id == "inactive"

    /**
     * Any other id, such as a device client id, counts as a device.
     */
    fun isDevice() = !isSeverityType() && !isInactiveStatus() && !isActiveStatus()
}
