package com.brasaren.smartwater.hyd.ui.overview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates the overview ViewModel with the latest elapsed/remaining time of the
 * active irrigation run.
 */
internal class IrrigationRunUpdater(private val overview: OverviewFragment) {

    suspend fun update() {
        // Both ViewModel updates run together on the main dispatcher, so callers may invoke this
        // from background coroutines.
        withContext(Dispatchers.Main) {
            overview.overviewViewModel.updateTotalElapsedSeconds(overview.elapsedSeconds)
            overview.overviewViewModel.updateTotalRemainingSeconds(overview.remainingSeconds)
        }
    }
}
