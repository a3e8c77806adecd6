/*
 * Holds one titled group of filter items whose checked flags can be counted, listed or cleared in
 * place.
 */
package com.brasaren.smartwater.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertFilterSubModel(
    val id: String,
    val title: String,
    var items: List<AlertFilterItem>,
) : Parcelable {

    fun selectionCount(): Int = items.filter { it.isChecked }.size

    fun isDevice() = id == "3_device"

    fun resetSelection() {
        items.forEach {
            it.isChecked = false
        }
    }

    fun checkItems(): List<AlertFilterItem> = items.filter {
        it.isChecked
    }

    fun sortDevices() {
        if (isDevice()) {
            // Only the device group is re-sorted, case-insensitively by description, by replacing
            // the list.
            items = items.sortedBy { it.description.lowercase() }
        }
    }
}
