package com.brasaren.smartwater.flo.ui.settings

import com.brasaren.smartwater.base.data.model.flo.PesItem

/**
 * Class used to save manual overrides.
 *
 * @param fragment ManualOverrideFragment instance.
 * @param newMOList List<PesItem> containing schedules ready to be saved.
 */
internal class SaveManualOverrides(
    private val fragment: ManualOverrideFragment,
    private val newMOList: List<PesItem>,
) {

    /**
     * Runs the provided coroutine, deleting the selected schedules when editing and then
     * saving every item of newMOList.
     */
    suspend fun run() {

        // check whether manual override is being edited
        if (fragment.isEditing) {

            // loop through selectedSchedules collection
            fragment.viewModel.selectedSchedules.forEach { pesItem ->

                // delete manual override using pesItem id
                fragment.requestDeleteItem(overrideId = pesItem.id, isDeleteOnly = false)
            }
        }

        // loop through newMOList collection
        newMOList.forEachIndexed { index, pesItem ->

            // check whether we are at the last index of newMOList
            val isLastIndex = newMOList.lastIndex == index

            // save manual override using pesItem
            fragment.requestSaveItem(pesItem = pesItem, isLastIndex = isLastIndex)
        }
    }
}
