package com.brasaren.smartwater.flo.ui.settings

/**
 * Class used to delete all selected schedules of the view model in
 * ManualOverrideFragment.
 *
 * @param fragment ManualOverrideFragment instance.
 */
internal class DeleteAllSchedules(
    private val fragment: ManualOverrideFragment,
) {

    /**
     * Runs the provided coroutine and deletes all selected schedules.
     */
    suspend fun run() {

        // loop through selectedSchedules collection
        fragment.viewModel.selectedSchedules.forEach { pesItem ->

            // delete manual override using pesItem id
            fragment.requestDeleteItem(overrideId = pesItem.id, isDeleteOnly = true)
        }
    }
}
