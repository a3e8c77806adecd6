/*
 * Keeps restrictions in an in-memory list capped at MAX_RESTRICTION_ALLOWED. Each add, update or
 * delete republishes the whole list and sets waterRestrictUpdatedFlag, which clearFlags resets to
 * 0.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import javax.inject.Inject

class WaterRestrictViewModel @Inject constructor() : ViewModel() {

    private val _waterRestrictionList = MutableLiveData<List<WaterRestriction>>()
    val waterRestrictionList: LiveData<List<WaterRestriction>>
        get() = _waterRestrictionList

    // 0: cleared, 1: added, 2: updated, 3: deleted
    private val _waterRestrictUpdatedFlag = MutableLiveData<Int>()
    val waterRestrictUpdatedFlag: LiveData<Int>
        get() = _waterRestrictUpdatedFlag

    private val list = arrayListOf<WaterRestriction>()

    private val MAX_RESTRICTION_ALLOWED = 8

    fun fetchWaterRestrictData() {
        // Publishes the same ArrayList instance each time, and LiveData's value setter must run on
        // the main thread.
        _waterRestrictionList.value = list
    }

    fun addWaterRestriction(restrict: WaterRestriction) {
        // Duplicates and additions past 8 entries are dropped silently, yet the list is still
        // republished and the flag still becomes 1.
        if ((list.listContainsRestriction(restrict).not()) && (list.size < MAX_RESTRICTION_ALLOWED)) {
            list.add(restrict)
        }
        fetchWaterRestrictData()
        _waterRestrictUpdatedFlag.value = 1
    }

    fun updateWaterRestriction(oldRestriction: WaterRestriction, restrict: WaterRestriction) {
        // Only the first matching entry is replaced; with no match the list is unchanged, but flag
        // 2 is still set.
        for (index in list.indices) {
            if (list[index].isRestrictionEquals(oldRestriction)) {
                list[index] = restrict
                break
            }
        }
        fetchWaterRestrictData()
        _waterRestrictUpdatedFlag.value = 2
    }

    fun deleteWaterRestriction(restriction: WaterRestriction) {
        list.deleteRestriction(restriction)
        fetchWaterRestrictData()
        _waterRestrictUpdatedFlag.value = 3
    }

    fun clearFlags() {
        _waterRestrictUpdatedFlag.value = 0
    }
}
