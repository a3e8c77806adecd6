/*
 * Advances the overview's current-zone seconds counter by one on each run, notifies the fragment,
 * then reposts itself one second later until removed from the handler.
 */
package com.brasaren.smartwater.hyd.ui.overview

import timber.log.Timber

class CurrentZoneRunnable(private val overview: OverviewFragment) : Runnable {
    override fun run() {
        overview.currentZoneSecondsCount += 1
        Timber.d("Manual Run!! currentZoneSecondsCount = ${overview.currentZoneSecondsCount}")
        overview.onCurrentZoneSecondsCountChanged()
        // Repeat this runnable every second
        overview.currentZoneHandler.postDelayed(this, 1000)
    }
}
