/*
 * Shows or hides the WaterSense widget group on each visibility signal, but only once loading has
 * finished and the device list has updated the widget.
 */
package com.brasaren.smartwater.ui.home

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import timber.log.Timber

class WaterSenseWidgetObserver(private val progressBar:ProgressBar,private val fragment: HomeFragment,private val waterSenseWidget: Group) : Function1<Boolean, Unit> {
    override fun invoke(shouldDisplayWidget:Boolean) {
        Timber.d("waterSenseWidget shouldDisplayWidget = $shouldDisplayWidget")
        // Signals that arrive earlier are dropped, not queued.
        if (progressBar.visibility != View.VISIBLE && fragment.isWidgetUpdated) {
            waterSenseWidget.setVisibility(if (shouldDisplayWidget) View.VISIBLE else View.GONE)
        }
    }
}
